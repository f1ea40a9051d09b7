/*
 * Unit tests for snapping and path helpers. Snap handlers move a point and return a mask of the
 * axes they fix, OR'd with the incoming mask. Bend snap callbacks claim an axis only while it is
 * free. The tests also cover a linked segment iterator, a linear scale over node bounds, and a
 * reachability provider that drops duplicates and out-of-scope elements. Point p is reused within
 * each test, so each assertion sees the result of the step before it.
 */
package app.graph.ui;

import static org.junit.Assert.*;

import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.graph.geom.Coordinate;
import runtime.reflection.Node;

public class SupportTest {

  /**
   * Origin passed as the first argument to every constrain and isConstrained call.
   */
  private static final Coordinate O = new Coordinate(0, 0);

  /** Axis/point constraints move the point, set mask bits, agree with isConstrained. */
  @Test
  public void axisAndPointConstraints() {
    SnapContext ctx = new SnapContext();
    Point2D.Double p = new Point2D.Double(3, 4);
    // true fixes x at 7; the later false constructor fixes y at 2.
    SnapConstraint fixX = new ConstrainedMoveHandler(1, ctx, true, 7, null);
    // The incoming mask 4 is kept and x adds 1, giving 5.
    assertEquals(1 | 4, fixX.constrain(O, p, (byte) 4));
    assertEquals(new Point2D.Double(7, 4), p);
    // Only the x coordinate decides: (7, 9) matches, (9, 7) does not.
    assertTrue(fixX.isConstrained(O, new Coordinate(7, 9), (byte) 0));
    assertFalse(fixX.isConstrained(O, new Coordinate(9, 7), (byte) 0));
    SnapConstraint fixY = new ConstrainedMoveHandler(1, ctx, false, 2, null);
    assertEquals(2, fixY.constrain(O, p, (byte) 0));
    assertEquals(new Point2D.Double(7, 2), p);

    SnapConstraint fixed = new FixedPointHandler(new EdgeEditor(), new Coordinate(5, 6), new PointSnapContext());
    // A fixed point sets both axes, so the mask is 1 | 2 = 3.
    assertEquals(3, fixed.constrain(O, p, (byte) 0));
    assertEquals(new Point2D.Double(5, 6), p);
    assertTrue(fixed.isConstrained(O, new Coordinate(5, 6), (byte) 0));
    assertFalse(fixed.isConstrained(O, new Coordinate(5, 7), (byte) 0));

    SnapConstraint none = new NoOpMoveHandler(1, ctx);
    // The no-op handler returns the incoming mask 2 unchanged and leaves p at (5, 6).
    assertEquals(2, none.constrain(O, p, (byte) 2));
    assertEquals(new Point2D.Double(5, 6), p);
  }

  /** Bend callbacks snap to the anchor; they claim an axis only while it is free. */
  @Test
  public void bendSnapCallbacks() {
    BendAligner aligner = new BendAligner(new Coordinate(10, 20));
    SnapXBendCallback sx = new SnapXBendCallback(aligner, 5, new SnapContext());
    SnapYBendCallback sy = new SnapYBendCallback(aligner, 5, new SnapContext());
    Point2D.Double p = new Point2D.Double(1, 2);
    // y is already claimed (2), x snaps to the anchor's 10 and adds 1, giving 3.
    assertEquals(3, sx.constrain(O, p, (byte) 2));
    assertEquals(new Point2D.Double(10, 2), p);
    assertTrue(sx.isConstrained(O, new Coordinate(10, 2), (byte) 0));
    // (10, 20) matches the anchor on both axes, yet the x callback reports no constraint there.
    assertFalse(sx.isConstrained(O, new Coordinate(10, 20), (byte) 0));
    assertEquals(3, sy.constrain(O, p, (byte) 1));
    assertEquals(new Point2D.Double(10, 20), p);
    assertTrue(sy.isConstrained(O, new Coordinate(1, 20), (byte) 0));
    assertFalse(sy.isConstrained(O, new Coordinate(10, 20), (byte) 0));
    // x already fixed: the snap claims nothing
    assertEquals(1, sx.constrain(O, p, (byte) 1));
    assertFalse(sx.isConstrained(O, new Coordinate(10, 2), (byte) 0));
  }

  /** Walks the linked segments once each, reporting their type. */
  @Test
  public void linkedPathIterator() {
    // Three segments chained through next; the iterator must visit each exactly once.
    PathSegment first = new PathSegmentCounter();
    first.next = new PathSegmentCounter();
    first.next.next = new PathSegmentCounter();
    PathIterator it = new LinkedPathIterator(first, PathIterator.WIND_EVEN_ODD);
    int n = 0;
    for (; !it.isDone(); it.next()) {
      assertEquals(PathIterator.SEG_CLOSE, it.currentSegment(new double[6]));
      n++;
    }
    assertEquals(3, n);
  }

  /** x maps across the bounding box (or reversed); zero width: no NaN. */
  @Test
  public void linearScale() {
    Graph g = new Graph();
    NodeLayout a = g.getNodeLayout(g.createNode());
    NodeLayout b = g.getNodeLayout(g.createNode());
    // The box spans x 10..50 (width 40); b's left x 40 gives (40 - 10) / 40 = 0.75, reversed 0.25;
    // a gives 0, reversed 1.0.
    a.setBounds(new Rectangle2D.Double(10, 0, 10, 10));
    b.setBounds(new Rectangle2D.Double(40, 5, 10, 10));
    Scale s = new LinearScale();
    Scale r = new LinearScale(true);
    s.updateRange(g);
    r.updateRange(g);
    assertEquals(0.75, s.normalize(b), 1e-9);
    assertEquals(0.25, r.normalize(b), 1e-9);
    assertEquals(1.0, r.normalize(a), 1e-9);
    // All bounds collapse to width zero at x 10; normalize returns 0 rather than NaN.
    a.setSize(0, 0);
    b.setBounds(new Rectangle2D.Double(10, 0, 0, 0));
    s.updateRange(g);
    assertEquals(0.0, s.normalize(a), 0);
  }

  /** Each graph element once, if its kind is in scope. */
  @Test
  public void reachability() {
    Graph g = new Graph();
    Node a = g.createNode();
    Object e = g.createEdge(a, g.createNode());
    // The source yields a twice, so the provider must drop the repeat.
    final List src = Arrays.asList(new Object[] {a, e, a});
    IteratorProvider d = new IteratorProvider() {
      public Iterator forwardIterator(Graph gr, int s) { return src.iterator(); }
      public Iterator backwardIterator(Graph gr, int s) { return src.iterator(); }
    };
    IteratorProvider p = new ReachabilityIteratorProvider(d, false);
    // With scope 3, a and e come back once each; with 2, node a is filtered out and only e
    // remains.
    assertEquals(Arrays.asList(new Object[] {a, e}), list(p.forwardIterator(g, 3)));
    assertEquals(Arrays.asList(new Object[] {e}), list(p.backwardIterator(g, 2)));
  }

  private static List list(Iterator it) {
    List l = new ArrayList();
    while (it.hasNext()) {
      l.add(it.next());
    }
    return l;
  }
}
