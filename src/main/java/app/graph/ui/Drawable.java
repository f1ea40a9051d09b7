package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself into a graphics.
 */
interface Drawable
{
  /**
   * Paints in g's current coordinate system.
   */
  void paint(Graphics2D g);

  /** The painted area, or null when it is not known. */
  Rectangle getBounds();
}
