package app.graph.ui;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Computes the polyline source port, bends, target port. Each end is cut at the border of its
 * node layout, which gives the arrow point; the path ends at the arrow base, the arrow's length
 * before that point.
 */
class DefaultPathCalculator
  implements PathCalculator
{
  public GeneralPath calculatePath(EdgePath edge)
  {
    // Flat x, y pairs: the first pair is the source port, the last the target port, and the rest
    // are bends; needs n >= 4.
    double[] p = edge.points();
    int n = p.length;
    Point2D source = border(edge.getSourceNode(), p[0], p[1], p[2], p[3]);
    // With no bends, p[n - 4] and p[n - 3] are the source port, so each end aims at the other.
    Point2D target = border(edge.getTargetNode(), p[n - 2], p[n - 1], p[n - 4], p[n - 3]);
    // Kept on the edge for painting arrows and end handles.
    edge.sourceArrowPoint = source;
    edge.targetArrowPoint = target;
    Point2D start = base(source, p[2], p[3], edge.sourceArrow.length);
    Point2D end = base(target, p[n - 4], p[n - 3], edge.targetArrow.length);
    GeneralPath path = new GeneralPath();
    // GeneralPath stores floats, so coordinates lose double precision.
    path.moveTo((float)start.getX(), (float)start.getY());
    // Only the inner pairs, the bends, are drawn; the ends are replaced by the arrow bases.
    for (int k = 2; k < n - 2; k += 2) {
      path.lineTo((float)p[k], (float)p[k + 1]);
    }
    path.lineTo((float)end.getX(), (float)end.getY());
    return path;
  }

  /**
   * The point where the segment from (px, py) to (qx, qy) leaves the node's box; (px, py) itself
   * when it lies outside the box or (qx, qy) inside.
   */
  static Point2D border(NodeLayout node, double px, double py, double qx, double qy)
  {
    Rectangle2D box = node.getBoundingBox();
    if (!box.contains(px, py) || box.contains(qx, qy)) {
      return new Point2D.Double(px, py);
    }
    double dx = qx - px;
    double dy = qy - py;
    // t is capped at 1, so the result never passes (qx, qy).
    double t = 1;
    if (dx != 0) {
      t = Math.min(t, ((dx > 0 ? box.getMaxX() : box.getMinX()) - px) / dx);
    }
    if (dy != 0) {
      t = Math.min(t, ((dy > 0 ? box.getMaxY() : box.getMinY()) - py) / dy);
    }
    // Box (0, 0, 10, 10), p = (5, 5), q = (25, 5): t = (10 - 5) / 20 = 0.25, giving (10, 5).
    return new Point2D.Double(px + t * dx, py + t * dy);
  }

  /** The point length away from tip toward (qx, qy), at most at (qx, qy). */
  static Point2D base(Point2D tip, double qx, double qy, double length)
  {
    double d = tip.distance(qx, qy);
    // With no arrow, or with the tip on q, the line ends at the tip.
    if (length == 0 || d == 0) {
      return tip;
    }
    // Tip (10, 5), q = (25, 5), length 20: d = 15, so t = 1 and the base is q itself.
    double t = Math.min(1, length / d);
    return new Point2D.Double(tip.getX() + t * (qx - tip.getX()), tip.getY() + t * (qy - tip.getY()));
  }
}
