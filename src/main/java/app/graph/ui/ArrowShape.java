/*
 * Base for arrow-end decorations drawn in local coordinates near the origin. paint swaps in
 * Strokes.ARROW, runs drawBody (which subclasses override to combine the helpers below), then
 * restores the caller's stroke.
 */
package app.graph.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

abstract class ArrowShape
  implements Drawable
{
  /**
   * Circle of radius 5 centred at (-15, 0).
   */
  private final Ellipse2D dot;
  
  ArrowShape()
  {
    this.dot = new Ellipse2D.Double(-20.0D, -5.0D, 10.0D, 10.0D);
  }
  
  public Rectangle getBounds() {
    return null;
  }
  
  public void paint(Graphics2D g) {
    Stroke oldStroke = g.getStroke();
    g.setStroke(Strokes.ARROW);
    drawBody(g);
    g.setStroke(oldStroke);
  }
  
  void drawBody(Graphics2D g)
  {
  }
  
  void drawBar(Graphics2D g) {
    g.drawLine(-15, -8, -15, 8);
  }
  
  void drawArrow(Graphics2D g) {
    g.drawLine(-10, 0, 2, 8);
    g.drawLine(-10, 0, 2, 0);
    g.drawLine(-10, 0, 2, -8);
  }
  
  void drawTail(Graphics2D g) {
    g.drawLine(-6, -8, -6, 8);
  }
  
  void drawStem(Graphics2D g) {
    g.drawLine(-10, -8, -10, 8);
  }
  
  void drawClipped(Graphics2D g) {
    Shape oldClip = g.getClip();
    // clipRect intersects the current clip with x -12..0, so arrow lines reaching x = 2 are cut at
    // x = 0.
    g.clipRect(-12, -10, 12, 20);
    
    drawArrow(g);
    
    g.setClip(oldClip);
  }
  
  void drawDot(Graphics2D g) {
    Color oldColor = g.getColor();
    g.setColor(Color.WHITE);
    // Filled white, then outlined in the caller's color, so the dot reads as hollow.
    g.fill(this.dot);
    g.setColor(oldColor);
    g.draw(this.dot);
  }
}
