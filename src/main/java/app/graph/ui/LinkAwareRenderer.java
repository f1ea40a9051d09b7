package app.graph.ui;

import javax.swing.event.HyperlinkListener;

/**
 * A label renderer that turns mouse events on a label into hyperlink events.
 */
interface LinkAwareRenderer {
  /**
   * Reports to <code>listener</code> the hyperlink events that <code>mouseInfo</code> causes on
   * the label showing <code>content</code>.
   */
  void processMouse(LabelContent content, MouseInfo mouseInfo, HyperlinkListener listener);
}
