package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

/**
 * Rendering hints read by edge painting.
 */
class RenderHints
{
  /** Whether the selection marks of edges are painted; values ON and OFF. */
  static final RenderingHints.Key SELECTION_HINT_KEY = new RenderingHints.Key(1) {
    public boolean isCompatibleValue(Object o) {
      // Compares by identity, so only the two constant objects are valid values.
      return o == SELECTION_HINT_ON || o == SELECTION_HINT_OFF;
    }
  };
  static final Object SELECTION_HINT_ON = "selection marks on";
  static final Object SELECTION_HINT_OFF = "selection marks off";

  /** Scale (Double) below which edges are painted in straight-line mode. */
  static final RenderingHints.Key PAINT_DETAIL_THRESHOLD = new PaintDetailThresholdKey();

  /**
   * True when the scale of the graphics is below the threshold held under
   * PAINT_DETAIL_THRESHOLD; false when the hint is absent.
   */
  static boolean isStraightLineMode(Graphics2D g)
  {
    Object threshold = g.getRenderingHint(PAINT_DETAIL_THRESHOLD);
    // An absent or non-Double value turns straight-line mode off.
    if (!(threshold instanceof Double)) {
      return false;
    }
    AffineTransform t = g.getTransform();
    // The scale is the square root of the determinant's magnitude; for example, 0.5 on both axes
    // gives 0.5.
    return Math.sqrt(Math.abs(t.getDeterminant())) < ((Double)threshold).doubleValue();
  }
}
