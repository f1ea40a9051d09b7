/*
 * Tests Selector, which holds either nodes or edges of one graph depending on the type byte given
 * to its constructor. After installHandler, a Selector follows the graph's own selection after a
 * delay. selector() makes an anonymous subclass bound to a graph, and list drains an iterator.
 * flushEvents waits on the Swing event queue so that timer actions queued so far have run before
 * assertions.
 */
package app.graph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import runtime.reflection.Node;

public class SelectorTest {

  private static Selector selector(byte type, Graph graph) {
    Selector s = new Selector(type) {
    };
    s.setGraph(graph);
    return s;
  }

  private static List list(Iterator it) {
    List l = new ArrayList();
    while (it.hasNext()) {
      l.add(it.next());
    }
    return l;
  }

  /** Runs everything queued on the event queue so far, the timer's action included. */
  private static void flushEvents() throws Exception {
    // invokeAndWait blocks until this empty task runs, and everything queued before it runs first.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
  }

  @Test
  public void nodeSelectionHoldsAddedNodes() {
    Graph g = new Graph();
    Node a = g.createNode();
    Node b = g.createNode();
    Selector s = selector(Selector.NODE, g);
    s.addNode(a);
    s.addNode(b);
    assertTrue(s.containsNode(a));
    assertTrue(s.containsNode(b));
    List nodes = list(s.nodeIterator());
    assertEquals(2, nodes.size());
    assertTrue(nodes.contains(a) && nodes.contains(b));
    s.removeNode(a);
    assertFalse(s.containsNode(a));
    s.clearNodes();
    assertFalse(s.nodeIterator().hasNext());
  }

  @Test
  public void singleSelectionKeepsOnlyTheLast() {
    Graph g = new Graph();
    Node a = g.createNode();
    Node b = g.createNode();
    Selector s = selector(Selector.NODE, g);
    // In single-selection mode each add replaces the previous node.
    s.setSingleSelection(true);
    s.addNode(a);
    s.addNode(b);
    assertFalse(s.containsNode(a));
    assertEquals(1, list(s.nodeIterator()).size());
    assertTrue(s.containsNode(b));
  }

  @Test
  public void rejectsNullForeignElementsAndUnsupportedTypes() {
    Graph g = new Graph();
    Graph other = new Graph();
    Selector s = selector(Selector.NODE, g);
    Node foreign = other.createNode();
    try {
      // A node from another graph is rejected with IllegalArgumentException, and so is null.
      s.addNode(foreign);
      fail("node of another graph");
    } catch (IllegalArgumentException expected) {
    }
    try {
      s.addNode(null);
      fail("null node");
    } catch (IllegalArgumentException expected) {
    }
    Selector edges = selector(Selector.EDGE, other);
    try {
      edges.addEdge(g.createEdge(g.createNode(), g.createNode()));
      fail("edge of another graph");
    } catch (IllegalArgumentException expected) {
    }
    try {
      // A type byte of 3 is rejected by the constructor itself.
      new Selector((byte) 3) {
      };
      fail("unsupported type");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void edgeSelectorIgnoresNodes() {
    Graph g = new Graph();
    Node a = g.createNode();
    runtime.reflection.Edge e = g.createEdge(a, g.createNode());
    Selector s = selector(Selector.EDGE, g);
    // An edge selector ignores added nodes without throwing.
    s.addNode(a);
    assertFalse(s.containsNode(a));
    assertFalse(s.nodeIterator().hasNext());
    s.addEdge(e);
    assertTrue(s.containsEdge(e));
    assertEquals(1, list(s.edgeIterator()).size());
  }

  @Test
  public void installedHandlerFollowsGraphSelectionAfterDelay() throws Exception {
    Graph g = new Graph();
    Node a = g.createNode();
    Node b = g.createNode();
    Node c = g.createNode();
    Selector s = selector(Selector.NODE, g);
    s.setDelay(50);
    // c is added by hand before installing; the later check shows the synced selection no longer
    // holds it.
    s.addNode(c);
    s.installHandler();
    g.setSelected(a, true);
    g.setSelected(b, true);
    // Waits the delay, then polls up to 100 times at 10 ms, flushing events each time, until b
    // arrives.
    Thread.sleep(s.getDelay());
    for (int i = 0; i < 100 && !s.containsNode(b); i++) {
      Thread.sleep(10);
      flushEvents();
    }
    assertTrue(s.containsNode(a));
    assertTrue(s.containsNode(b));
    assertFalse(s.containsNode(c));

    // a removed node leaves the selection with its event
    g.removeNode(b);
    Thread.sleep(s.getDelay());
    for (int i = 0; i < 100 && s.containsNode(b); i++) {
      Thread.sleep(10);
      flushEvents();
    }
    assertFalse(s.containsNode(b));
    assertTrue(s.containsNode(a));

    s.uninstallHandler();
    g.setSelected(a, false);
    // After uninstalling, deselecting a in the graph has no effect even after twice the delay.
    Thread.sleep(2 * s.getDelay());
    flushEvents();
    assertTrue(s.containsNode(a));
  }

  @Test
  public void installedEdgeSelectorFollowsEdgeSelection() throws Exception {
    Graph g = new Graph();
    runtime.reflection.Edge e = g.createEdge(g.createNode(), g.createNode());
    Selector s = selector(Selector.EDGE, g);
    s.setDelay(50);
    s.installHandler();
    g.getEdgeLayout(e).setSelected(true);
    Thread.sleep(s.getDelay());
    for (int i = 0; i < 100 && !s.containsEdge(e); i++) {
      Thread.sleep(10);
      flushEvents();
    }
    assertTrue(s.containsEdge(e));
  }
}
