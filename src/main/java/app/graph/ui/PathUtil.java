package app.graph.ui;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Path conversions.
 */
class PathUtil
{
  /**
   * Returns a new smooth path through the same end points: quadratic curves controlled by the
   * inner points of the given path, joined at the middles of its segments.
   */
  static GeneralPath toSpline(GeneralPath path)
  {
    List points = new ArrayList();
    float[] c = new float[6];
    for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
      int type = it.currentSegment(c);
      // Index of the segment's end point, its last coordinate pair: pair 2 for cubics, pair 1 for
      // quads, pair 0 otherwise.
      int n = (type == PathIterator.SEG_CUBICTO) ? 3 : (type == PathIterator.SEG_QUADTO) ? 2 : 1;
      // Close segments contribute no point.
      if (type != PathIterator.SEG_CLOSE) {
        points.add(new float[] {c[2 * n - 2], c[2 * n - 1]});
      }
    }
    GeneralPath result = new GeneralPath(path.getWindingRule());
    // An empty path yields an empty result with the same winding rule.
    if (points.isEmpty()) {
      return result;
    }
    float[] p = (float[])points.get(0);
    result.moveTo(p[0], p[1]);
    int m = points.size();
    // Two points have no inner control point, so they are joined by a straight line; a single
    // point stays a lone moveTo.
    if (m == 2) {
      p = (float[])points.get(1);
      result.lineTo(p[0], p[1]);
    }
    for (int i = 1; i < m - 1; i++) {
      p = (float[])points.get(i);
      float[] q = (float[])points.get(i + 1);
      if (i == m - 2) {
        result.quadTo(p[0], p[1], q[0], q[1]);
      } else {
        // For example, points A, B, C, D give quadTo(B, middle of BC) and then quadTo(C, D).
        result.quadTo(p[0], p[1], (p[0] + q[0]) / 2, (p[1] + q[1]) / 2);
      }
    }
    return result;
  }
}
