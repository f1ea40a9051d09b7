package app.graph.ui;

import javax.swing.text.Element;

/**
 * A link of an HTML label: its href and the character element that holds it; both are null when
 * no link is meant.
 */
class LinkTarget {
  /**
   * The constructor sets neither field; both are null until a caller fills them in.
   */
  String href;
  Element element;

  /**
   * The tag only marks the caller; it is not kept.
   */
  LinkTarget(Object tag) {
  }
}
