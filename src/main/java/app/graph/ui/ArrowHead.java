/*
 * Arrow end drawn as a hollow dot followed by the clipped arrowhead lines.
 */
package app.graph.ui;

import java.awt.Graphics2D;

class ArrowHead
  extends ArrowShape
{
  void drawBody(Graphics2D g)
  {
    drawDot(g);
    drawClipped(g);
  }
}
