package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import app.graph.geom.Coordinate;
import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Paints overlay items as small marks and an optional highlight shape, in the graphics' current
 * paint.
 */
class OverlayRenderer {

  /** Side length of an item mark. */
  static final double ITEM_SIZE = 4.0D;

  /** The highlight shape, null when there is none. */
  Shape highlight;
  boolean highlightEnabled = true;

  static boolean isHighlightEnabled(OverlayRenderer r) {
    return r.highlightEnabled;
  }

  static Rectangle2D getHighlightBounds(OverlayRenderer r) {
    // Requires a non-null highlight; with none set, this throws NullPointerException.
    return r.highlight.getBounds2D();
  }

  /**
   * Fills a small square centered on the item's point.
   */
  void paintItem(Graphics2D g, Coordinate point, Node node, Edge edge) {
    // A point at (10, 10) gives the square from (8, 8) to (12, 12).
    g.fill(new Rectangle2D.Double(point.x - 0.5D * ITEM_SIZE, point.y - 0.5D * ITEM_SIZE, ITEM_SIZE, ITEM_SIZE));
  }

  /**
   * Draws the shape passed in, not the highlight field, in the current paint and stroke.
   */
  void paintHighlight(Graphics2D g, Shape highlight) {
    g.draw(highlight);
  }
}
