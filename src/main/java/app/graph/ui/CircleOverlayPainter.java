package app.graph.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

import runtime.reflection.Node;

/**
 * Paints concentric circles around a node of a view.
 *
 * <p>
 * The radii of the circles can be configured. If a start and an end
 * color are set, the circles are filled with colors interpolated
 * between them.
 * </p>
 */
public class CircleOverlayPainter extends ViewPainter{

  Node graphNode;
  Vector radii;
  Color startColor,endColor,strokeColor;

  /** Creates a new instance of this class.
   *@param view the view which contains the node
   */
  public CircleOverlayPainter(GraphView view){
    this(view, Color.white);
  }

  /** Creates a new instance of this class.
   *@param view the view which contains the node
   * @param color the color handed to the base painter
   */
  public CircleOverlayPainter(GraphView view, Color color){

    super(view);

    this.setColor(color);

    // Initial capacity only; an empty list selects the default circles in paint.
    this.radii = new Vector(10);
  }

  /**
   * Adds another circle radius to the list of radii
   */
  public void addRadius(double radius){
    radii.add(new Double(radius));
  }

  /**
   * Sets the circle radii to the values in the given vector
   */
  public void setRadii(Vector radii){
    this.radii = radii;
  }

  /**
   * Adds the radii n, 2 * n, ..., (k + 1) * n to the list of radii
   */
  public void addRadii(int k, int n) {
    // Radii run from n up to (k + 1) * n, so k = 2 and n = 10 gives 10, 20 and 30; a negative k
    // adds nothing.
    boolean flag = NodeLayout.altControlFlow;
    int i = 0;
    while (i <= k) {

      this.addRadius((i + 1) * n);
      ++i;
      if (flag) break;
    }
  }

  /**
   * Sets the colors used to draw the filled circles.
   * @param startColor The color of the innermost circle
   * @param endColor The color of the outermost circle
  */

  public void setColors(Color startColor,Color endColor){
    this.startColor = startColor;
    this.endColor = endColor;
  }

  /** Sets the node around which the circles are drawn.
   *@param node the node at the center of the circles
   */
  public void setNode(Node node){
    this.graphNode = node;
  }

  /** Paints the circles around the node; without configured radii a default
   * series of outlined circles is drawn.
   */
  public void paint(Graphics2D g, int clipX, int clipY, int clipWidth, int clipHeight){
    boolean flag = NodeLayout.altControlFlow;
    super.paint(g, clipX, clipY, clipWidth, clipHeight);
    // Nothing beyond the base painting is drawn without a node or when the node no longer belongs
    // to a graph.
    if (this.graphNode == null || this.graphNode.getGraph() == null) return;

    g.setColor(Color.black);
    NodeLayout nodeRealizer = view.getGraph().getNodeLayout(this.graphNode);
    int centerX = (int)nodeRealizer.getCenterX();
    int centerY = (int)nodeRealizer.getCenterY();
    // Default circles have diameters 100, 200, up to 900, outlined in black around the node
    // center.
    if (this.radii.size() == 0) {
      int diameter = 100;
      do {
        if (diameter >= 1000) return;
        g.drawOval(centerX - diameter / 2, centerY - diameter / 2, diameter, diameter);

        diameter += 100;
      } while (!flag);
    }

    // Drawn from the last radius back to the first so the earlier, usually smaller, filled circles
    // are painted on top of later ones.
    int i = this.radii.size() - 1;
    do {
      if (i < 0) return;
      double blend;
      int r = (int) (((Double) this.radii.get(i)).doubleValue());
      if (this.startColor != null && this.endColor != null) {
        blend = 0.0;
        // The blend factor runs from 0 for the first radius to 1 for the last; a single radius
        // takes the start color.
        if (this.radii.size() != 1) {
          blend = (double)i / (double)(this.radii.size() - 1);
        }
        int red = (int)(blend * (double)this.endColor.getRed() + (1.0 - blend) * (double)this.startColor.getRed());
        int green = (int)(blend * (double)this.endColor.getGreen() + (1.0 - blend) * (double)this.startColor.getGreen());
        int blue = (int)(blend * (double)this.endColor.getBlue() + (1.0 - blend) * (double)this.startColor.getBlue());
        g.setColor(new Color(red, green, blue));
        g.fillOval(centerX - r, centerY - r, 2 * r, 2 * r);
        if (flag) {
          g.setColor(Color.black);
          g.drawOval(centerX - r, centerY - r, 2 * r, 2 * r);
        }
      } else {
        g.setColor(Color.black);
        g.drawOval(centerX - r, centerY - r, 2 * r, 2 * r);
      }
      i--;
    } while (!flag);
  }
}
