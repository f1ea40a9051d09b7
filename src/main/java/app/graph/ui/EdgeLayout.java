package app.graph.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import app.graph.geom.Coordinate;
import runtime.reflection.Edge;
import runtime.reflection.ListCell;

/**
 * The layout of one edge of a Graph: its path (see EdgePath) and how it is painted: line color
 * and stroke, splines, arrows, selection and the handles at its bends.
 */
public class EdgeLayout
  extends EdgePath
{
  /**
   * Shared by all edges; changing it changes every selected edge's highlight.
   */
  private static final Paint selectionPaint = new Color(255, 160, 0);
  private static final Stroke selectionStroke = new BasicStroke(2.0f);

  private Color color = Color.BLACK;
  private Stroke lineStroke = new BasicStroke(1.0f);
  private boolean splined;
  private boolean selected;
  private boolean dirty;
  /** The view the edge is edited in. */
  GraphView view;
  Object snapSettings;
  /** Screen distance within which a moved bend snaps. */
  double snapDistance = 10;

  /** Creates the layout of edge with one port at the center of each end node. */
  public EdgeLayout(Graph graph, Edge edge)
  {
    super(graph, edge);
    // Both ports exist before updatePath, so the first path runs from them.
    this.sourcePort = new Port(this, getSourceNode());
    this.targetPort = new Port(this, getTargetNode());
    updatePath();
  }

  /** The shared paint of the highlight of selected edges. */
  public static Paint getSelectionPaint()
  {
    return selectionPaint;
  }

  /** The shared stroke of the highlight of selected edges. */
  public static Stroke getSelectionStroke()
  {
    return selectionStroke;
  }

  static double getSnapDistance(EdgeLayout layout)
  {
    return layout.snapDistance;
  }

  /**
   * Snaps (x, y) to the nearest x and the nearest y of the edge's ports and bends that lie
   * within distance; a coordinate with none that near stays.
   */
  static Coordinate snapBendPoint(EdgeLayout layout, double x, double y, double distance,
      Object snapSettings, Object constraint)
  {
    // Flat x, y pairs of ports and bends, as in DefaultPathCalculator.
    double[] p = layout.points();
    double sx = x;
    double sy = y;
    double dx = distance;
    double dy = distance;
    for (int k = 0; k < p.length; k += 2) {
      // The window shrinks to each match, so the nearest wins; with <= a later point at equal
      // distance takes over.
      if (Math.abs(p[k] - x) <= dx) {
        dx = Math.abs(p[k] - x);
        sx = p[k];
      }
      // y is snapped on its own, so sx and sy may come from different points.
      if (Math.abs(p[k + 1] - y) <= dy) {
        dy = Math.abs(p[k + 1] - y);
        sy = p[k + 1];
      }
    }
    // x = 100, distance 10, points at x 95 and 104: sx becomes 104, which is 4 away.
    return new Coordinate(sx, sy);
  }

  public Color getColor()
  {
    return this.color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public Paint getLinePaint()
  {
    // The line paint is always the line color.
    return this.color;
  }

  public Stroke getLineStroke()
  {
    return this.lineStroke;
  }

  public void setLineStroke(Stroke stroke)
  {
    this.lineStroke = stroke;
  }

  public boolean isSplined()
  {
    return this.splined;
  }

  public void setSplined(boolean splined)
  {
    this.splined = splined;
  }

  public boolean isSelected()
  {
    return this.selected;
  }

  /** Selects or deselects the edge; on a change, the graph tells its SelectionListeners. */
  public void setSelected(boolean selected)
  {
    // Fires only on a real change, and passes the graph's edge rather than this layout.
    if (this.selected != selected) {
      this.selected = selected;
      this.graph.fireSelectionEvent(this.edge);
    }
  }

  /** Marks the layout as changed since it was last painted. */
  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  /**
   * Draws each end's arrow at its arrow point, rotated along the path, in the line color.
   */
  public void paintArrows(Graphics2D g)
  {
    double[] p = points();
    int n = p.length;
    // Uses the arrow points stored by the last path calculation.
    paintArrow(g, this.sourceArrow, this.sourceArrowPoint, p[2], p[3]);
    paintArrow(g, this.targetArrow, this.targetArrowPoint, p[n - 4], p[n - 3]);
  }

  /** Draws the arrow with its tip at tip, pointing away from (fromX, fromY). */
  private void paintArrow(Graphics2D g, ArrowType arrow, Point2D tip, double fromX, double fromY)
  {
    if (arrow.drawable == null) {
      return;
    }
    // A copy, so the translate, rotate and paint stay off the caller's graphics.
    Graphics2D ag = (Graphics2D)g.create();
    ag.translate(tip.getX(), tip.getY());
    // Angle of the last segment, neighbour to tip: from (0, 0) to a tip at (10, 10) gives 45
    // degrees, so the drawable's x axis runs outward.
    ag.rotate(Math.atan2(tip.getY() - fromY, tip.getX() - fromX));
    ag.setPaint(this.color);
    arrow.drawable.paint(ag);
    ag.dispose();
  }

  /** Draws an outlined handle at each bend. */
  public void paintBends(Graphics2D g)
  {
    // Size 5, outlined, at every bend.
    paintHandles(g, this.color, 5, false, false, false);
  }

  /** Fills the handles of the marked (enabled) bends with the selection paint. */
  public void paintHighlightedBends(Graphics2D g)
  {
    paintHandles(g, selectionPaint, 5, true, true, false);
  }

  /** Draws a small dot on the line at each bend. */
  public void paintBendMarks(Graphics2D g)
  {
    paintHandles(g, this.color, 3, true, false, false);
  }

  /** For a selected edge fills handles at its bends and arrow points with the selection paint. */
  public void paintSelectionMarks(Graphics2D g)
  {
    if (this.selected) {
      paintHandles(g, selectionPaint, 5, true, false, true);
    }
  }

  /** Paints square handles of the given size at the bends (and ends); keeps g's paint. */
  private void paintHandles(Graphics2D g, Paint paint, double size, boolean fill, boolean markedOnly,
      boolean ends)
  {
    // Only the paint is restored; the stroke is left as the caller set it.
    Paint old = g.getPaint();
    g.setPaint(paint);
    for (ListCell c = this.bends.firstCell(); c != null; c = c.next()) {
      Bend bend = (Bend)c.getValue();
      if (!markedOnly || bend.isEnabled()) {
        handle(g, bend.getX(), bend.getY(), size, fill);
      }
    }
    if (ends) {
      // Handles at the arrow points, not at the ports.
      handle(g, this.sourceArrowPoint.getX(), this.sourceArrowPoint.getY(), size, fill);
      handle(g, this.targetArrowPoint.getX(), this.targetArrowPoint.getY(), size, fill);
    }
    g.setPaint(old);
  }

  private static void handle(Graphics2D g, double x, double y, double size, boolean fill)
  {
    // Centred square: size 5 at (100, 50) covers (97.5, 47.5) to (102.5, 52.5).
    Rectangle2D r = new Rectangle2D.Double(x - size / 2, y - size / 2, size, size);
    if (fill) {
      g.fill(r);
    } else {
      g.draw(r);
    }
  }
}
