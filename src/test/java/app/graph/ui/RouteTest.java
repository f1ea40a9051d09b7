/*
 * Tests bend editing on an edge layout, which covers adding relative to an anchor, inserting at a
 * point and removing. It checks that the edge path follows the frames of its end nodes and that
 * ports are removed with edges and nodes. It also checks the route registry, which loads strategy
 * maps by key and activates them on an edge. edge() builds a straight edge between two 20 by 20
 * nodes. passesThrough looks for an exact point among the path's segments.
 */
package app.graph.ui;

import static org.junit.Assert.*;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import org.junit.Test;

import runtime.reflection.Edge;
import runtime.reflection.Node;

public class RouteTest {

  /** An edge from a node centered at (10, 10) to one centered at (210, 10). */
  private static EdgeLayout edge() {
    Graph graph = new Graph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    graph.getNodeLayout(a).setSize(20, 20);
    graph.getNodeLayout(b).setSize(20, 20);
    graph.getNodeLayout(b).setLocation(200, 0);
    return graph.getEdgeLayout(graph.createEdge(a, b));
  }

  private static boolean passesThrough(GeneralPath path, double x, double y) {
    float[] c = new float[6];
    for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
      it.currentSegment(c);
      // Only the first coordinate pair of each segment is compared, with exact equality, so the
      // tests use integer points that floats hold exactly.
      if (c[0] == x && c[1] == y) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void insertBendInsertsBetweenBends() {
    EdgeLayout e = edge();
    Bend b1 = e.addBend(60, 60, null, 1);
    Bend b2 = e.addBend(150, 60, b1, 1);
    // (105, 61) lies next to the b1–b2 segment at y 60, so the new bend lands between them.
    Bend hit = e.insertBend(105, 61);
    assertEquals(3, e.bendCount());
    assertSame(b1, e.getBend(0));
    assertSame(hit, e.getBend(1));
    assertSame(b2, e.getBend(2));
    assertTrue(passesThrough(e.getPath(), 105, 61));
  }

  @Test
  public void insertBendOutsideInnerSegmentsLetsTheEdgeCreateTheBend() {
    EdgeLayout e = edge();
    Bend b1 = e.addBend(60, 60, null, 1);
    // Source centre (10, 10) to b1 (60, 60) passes (35, 35); b1 to target (210, 10) has y 35 at x
    // 135; (100, 200) touches neither, giving -1.
    assertEquals(0, e.segmentIndexAt(35, 35));
    assertEquals(1, e.segmentIndexAt(135, 35));
    assertEquals(-1, e.segmentIndexAt(100, 200));
    Bend first = e.insertBend(35, 35);
    // A point on no segment still gets a bend, appended after the existing ones.
    Bend missed = e.insertBend(100, 200);
    assertSame(first, e.getBend(0));
    assertSame(b1, e.getBend(1));
    assertSame(missed, e.getBend(2));
    assertTrue(passesThrough(e.getPath(), 100, 200));
  }

  @Test
  public void createBendLandsBeforeOrAfterItsAnchor() {
    EdgeLayout e = edge();
    // The last argument 0 places a bend before its anchor and 1 after; with a null anchor this is
    // the first bend.
    Bend anchor = e.addBend(100, 50, null, 0);
    Bend before = e.addBend(50, 50, anchor, 0);
    Bend after = e.addBend(150, 50, anchor, 1);
    // The new bend goes directly after the anchor, pushing the earlier after-bend back to index 3.
    Bend middle = e.addBend(120, 50, anchor, 1);
    assertSame(before, e.getBend(0));
    assertSame(anchor, e.getBend(1));
    assertSame(middle, e.getBend(2));
    assertSame(after, e.getBend(3));
    assertTrue(passesThrough(e.getPath(), 120, 50));
  }

  @Test
  public void removeBendDropsTheBend() {
    EdgeLayout e = edge();
    Bend b = e.addBend(100, 80, null, 1);
    assertTrue(passesThrough(e.getPath(), 100, 80));
    e.removeBend(b);
    assertEquals(0, e.bendCount());
    assertFalse(passesThrough(e.getPath(), 100, 80));
  }

  @Test
  public void pathFollowsTheFramesOfItsEndNodes() {
    EdgeLayout e = edge();
    e.addBend(150, 100, null, 1);
    // The bend at (150, 100) lies above the moved target at y 300..320, so the path meets its top
    // side.
    e.getTargetNode().setBounds(new Rectangle2D.Double(200, 300, 20, 20));
    assertEquals(300, e.getTargetArrowPoint().getY(), 0);
    assertEquals(300, e.getPath().getCurrentPoint().getY(), 0);
    e.getSourceNode().setCenter(10, 200);
    // With the bend to the right and above, the source end leaves the node's right side at x 20,
    // below its top at 190.
    assertEquals(20, e.getSourceArrowPoint().getX(), 0);
    assertTrue(e.getSourceArrowPoint().getY() > 190);
  }

  @Test
  public void removedEdgesLeaveNoPortsOnTheirNodes() {
    Graph graph = new Graph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Node c = graph.createNode();
    Edge ab = graph.createEdge(a, b);
    Edge ac = graph.createEdge(a, c);
    // Each edge adds a port to both of its end nodes, so a holds two.
    assertEquals(2, graph.getNodeLayout(a).portCount());
    graph.removeEdge(ac);
    assertEquals(0, graph.getNodeLayout(c).portCount());
    assertEquals(1, graph.getNodeLayout(a).portCount());
    assertSame(graph.getEdgeLayout(ab), graph.getNodeLayout(a).getPort(0).getEdgeLayout());
    // Removing b also removes edge ab, taking a's last port with it.
    graph.removeNode(b);
    assertEquals(0, graph.getNodeLayout(a).portCount());
  }

  @Test
  public void activateRouteMakesALoadedRouteActiveOnce() {
    EdgeLayout e = edge();
    RouteRegistry registry = RouteContext.getRegistry();
    // A one-element array lets the anonymous listener count calls.
    final int[] calls = new int[1];
    // The map is keyed by strategy interface; the test adds a listener to observe activation.
    Map strategies = registry.createStrategies();
    strategies.put(RouteListener.class, new RouteListener() {
      public void routeActivated(RouteContext context) {
        calls[0]++;
      }
    });
    registry.loadRoute("activate", strategies);
    GeneralPath old = e.getPath();
    registry.activateRoute(e, "activate");
    // Activation calls the listener once, installs the map's path calculator and builds a new path
    // object.
    assertEquals(1, calls[0]);
    assertSame(strategies.get(PathCalculator.class), RouteContext.getActiveRoute(e).pathCalculator);
    assertNotSame(old, e.getPath());
    // Activating the key that is already active does not notify again.
    registry.activateRoute(e, "activate");
    assertEquals(1, calls[0]);
  }

  @Test
  public void badKeyOrStrategiesKeepTheOldRoute() {
    EdgeLayout e = edge();
    RouteRegistry registry = RouteContext.getRegistry();
    RouteState active = RouteContext.getActiveRoute(e);
    try {
      registry.activateRoute(e, "unknown");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertSame(active, RouteContext.getActiveRoute(e));

    Map strategies = registry.createStrategies();
    registry.loadRoute("keep", strategies);
    Map broken = registry.createStrategies();
    // A map without a PathCalculator is rejected on load, and the earlier registration under
    // "keep" stays in place.
    broken.remove(PathCalculator.class);
    try {
      registry.loadRoute("keep", broken);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertSame(strategies.get(PathCalculator.class), registry.getComponent("keep", PathCalculator.class));
  }
}
