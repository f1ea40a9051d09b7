package app.graph.ui;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints on a view: the base painter fills the clip rectangle with its color.
 */
public class ViewPainter {

  protected GraphView view;
  private Color color = Color.white;

  public ViewPainter(GraphView view) {
    this.view = view;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  /**
   * The graphics keeps this color afterwards; the caller's color is not restored.
   */
  public void paint(Graphics2D g, int x, int y, int w, int h) {
    g.setColor(this.color);
    g.fillRect(x, y, w, h);
  }
}
