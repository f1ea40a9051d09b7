package app.graph.ui;

import app.geom.Size;

/**
 * The label of a node layout; it takes up a given size.
 */
public class NodeLabel {
  /**
   * Fixed at construction, so the label's size cannot change in place.
   */
  private final Size size;

  public NodeLabel(Size size) {
    this.size = size;
  }

  public Size getSize() {
    return size;
  }
}
