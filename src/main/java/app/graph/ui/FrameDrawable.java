package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Draws the outline of an animated frame on a surface.
 */
class FrameDrawable implements Drawable {

  final DrawingSurface surface;
  private final AnimatedFrame frame;

  FrameDrawable(DrawingSurface surface, AnimatedFrame frame) {
    this.surface = surface;
    this.frame = frame;
  }

  public void paint(Graphics2D g) {
    // Draws the outline only; getBounds() uses the same frame, so a repaint of those bounds covers
    // what is drawn.
    g.draw(frame);
  }

  public Rectangle getBounds() {
    return frame.getBounds();
  }
}
