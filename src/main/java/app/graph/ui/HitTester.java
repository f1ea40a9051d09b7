package app.graph.ui;

/**
 * Generic interface for hit testing the visual representation of graph elements at a given point.
 */
public interface HitTester {
  /**
   * Returns whether the specified location is hit.
   *
   * @param layout The layout to be hit tested.
   * @param px     The x-coordinate of the location.
   * @param py     The y-coordinate of the location.
   * @return Whether the layout is hit by the given location.
   */
  boolean hitTest(NodeLayout layout, double px, double py);
}
