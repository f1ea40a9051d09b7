package app.graph.ui;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The shared strokes of edge painting.
 */
class Strokes
{
  /** Draws the lines of arrow shapes. */
  static final Stroke ARROW = new BasicStroke(1.5f);
  /** Outlines filled arrow heads. */
  static final Stroke OUTLINE = new BasicStroke(1.0f);
  /** Draws the path line in PathPainter.paintPath. */
  static final Stroke PATH_STROKE = new BasicStroke(1.0f);
}
