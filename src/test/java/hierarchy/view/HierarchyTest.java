/*
 * Tests how the hierarchy tracks group nodes, their children and their ancestors while nodes are
 * created, moved and removed, and which hierarchy events it fires. Each test starts from a fresh
 * graph with one top-level node. A listener records every event in a shared list. The test then
 * reads either that list's event types or the child order that the hierarchy's cursors report.
 * Some tests clear the list first, so that only the events of the steps under test are counted.
 */
package hierarchy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.base.BaseGraph;
import app.base.GraphEvent;
import app.base.NodeCursor;
import app.base.NodeList;
import app.graph.ui.Graph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import runtime.reflection.Node;

public class HierarchyTest {

  private Graph graph;
  private Node existing;
  private Hierarchy hierarchy;
  /**
   * The listener fills this list in firing order. Tests read it by index or clear it before the
   * step they check.
   */
  private final List events = new ArrayList();

  @Before
  public void setUp() {
    graph = new Graph();
    existing = graph.createNode();
    // The node is created before the hierarchy exists, so it fires no event, yet it still shows up
    // as the first top-level child.
    hierarchy = new Hierarchy( graph );
    hierarchy.addHierarchyListener( new HierarchyListener() {
      public void hierarchyChanged( final HierarchyEvent event ) {
        events.add( event );
      }
    } );
  }

  private List children( final Node node ) {
    final List list = new ArrayList();
    // Collects the children in cursor order, so the lists compared in the tests check order as
    // well as membership. A null node lists the top level.
    for ( NodeCursor nc = hierarchy.getChildren( node ); nc.isValid(); nc.next() ) {
      list.add( nc.current() );
    }
    return list;
  }

  private List types() {
    final List list = new ArrayList();
    for ( int i = 0; i < events.size(); i++ ) {
      // Boxes each event's type byte so the list can be compared with Arrays.asList of the type
      // constants.
      list.add( Byte.valueOf( ( ( HierarchyEvent ) events.get( i ) ).getType() ) );
    }
    return list;
  }

  /** The job: a group is made, filled, and removed again; its child goes back to the top level. */
  @Test
  public void hierarchyFollowsGroupingAndRemoval() {
    assertSame( hierarchy, graph.getHierarchy() );
    // Building the hierarchy registers it on the graph and gives the graph context a
    // DefaultGroupStrategy as its group layouter.
    assertTrue( graph.getGraphContext().groupLayouter instanceof DefaultGroupStrategy );
    final Node group = graph.createNode();
    final Node a = graph.createNode();
    hierarchy.setGroupNode( group, true );
    hierarchy.moveNodes( new NodeList( a ), group );
    // The first recorded event is the NODE_ADDED for the group node. It names the hierarchy as its
    // manager, the graph as its element and the group as its data.
    final HierarchyEvent added = ( HierarchyEvent ) events.get( 0 );
    assertSame( hierarchy, added.getManager() );
    assertSame( graph, added.getGraphElement() );
    assertSame( group, added.getData() );
    assertSame( group, hierarchy.getParentNode( a ) );
    assertEquals( Arrays.asList( existing, group ), children( null ) );

    graph.removeNode( group );
    assertNull( group.getGraph() );
    assertFalse( hierarchy.isGroupNode( group ) );
    assertNull( hierarchy.getParentNode( a ) );
    // After the group is removed, its child a goes back to the top level and is listed after
    // existing.
    assertEquals( Arrays.asList( existing, a ), children( null ) );
    assertTrue( children( a ).isEmpty() );
    // The whole run records exactly three events, in the order two NODE_ADDED then one NODE_MOVED.
    assertEquals( Arrays.asList( Byte.valueOf( HierarchyEvent.NODE_ADDED ), Byte.valueOf( HierarchyEvent.NODE_ADDED ),
        Byte.valueOf( HierarchyEvent.NODE_MOVED ) ), types() );
  }

  /** Group outer holding group inner holding a and b; returns {outer, inner, a, b}. */
  private Node[] nestedGroups() {
    final Node outer = graph.createNode();
    final Node inner = graph.createNode();
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    hierarchy.setGroupNode( outer, true );
    hierarchy.setGroupNode( inner, true );
    // Inner is made a group before it is moved, so it can then receive a and b, in that order.
    hierarchy.moveNodes( new NodeList( inner ), outer );
    final NodeList both = new NodeList( a );
    both.add( b );
    hierarchy.moveNodes( both, inner );
    return new Node[] { outer, inner, a, b };
  }

  /** Nested groups: parents, children in order, and the ancestor rules. */
  @Test
  public void movedNodesReportTheirGroupAndAncestors() {
    final Node[] n = nestedGroups();
    final Node outer = n[0], inner = n[1], a = n[2], b = n[3];

    assertSame( inner, hierarchy.getParentNode( a ) );
    assertSame( outer, hierarchy.getParentNode( inner ) );
    assertEquals( Arrays.asList( a, b ), children( inner ) );
    assertEquals( Arrays.asList( inner ), children( outer ) );
    assertEquals( Arrays.asList( existing, outer ), children( null ) );

    // A null ancestor means the top level, which is an ancestor of every node. The check is
    // strict, so a node is not its own ancestor, and siblings are not ancestors of each other.
    assertTrue( hierarchy.isAncestor( null, a ) );
    assertTrue( hierarchy.isAncestor( outer, a ) );
    assertTrue( hierarchy.isAncestor( inner, a ) );
    assertFalse( hierarchy.isAncestor( a, outer ) );
    assertFalse( hierarchy.isAncestor( a, a ) );
    assertFalse( hierarchy.isAncestor( b, a ) );

    // moving a group carries its subtree along
    hierarchy.moveNodes( new NodeList( inner ), null );
    assertNull( hierarchy.getParentNode( inner ) );
    // Once inner is moved to the top level, outer is no longer above a, but inner still holds a
    // and b in their order.
    assertFalse( hierarchy.isAncestor( outer, a ) );
    assertEquals( Arrays.asList( a, b ), children( inner ) );
  }

  /** Removing a group inside a group hands its children to the outer group. */
  @Test
  public void removedGroupMovesItsChildrenUp() {
    final Node[] n = nestedGroups();
    final Node outer = n[0], inner = n[1], a = n[2], b = n[3];
    // Clearing the list leaves only the events of the removals below.
    events.clear();

    graph.removeNode( inner );
    assertSame( outer, hierarchy.getParentNode( a ) );
    assertEquals( Arrays.asList( a, b ), children( outer ) );
    // Removing inner fires one NODE_MOVED event, and its data is the removed group, not the
    // children that moved.
    assertEquals( 1, events.size() );
    final HierarchyEvent moved = ( HierarchyEvent ) events.get( 0 );
    assertEquals( HierarchyEvent.NODE_MOVED, moved.getType() );
    assertSame( graph, moved.getGraphElement() );
    assertSame( inner, moved.getData() );

    // a plain node inside a group is taken out of it before it goes
    graph.removeNode( a );
    assertEquals( Arrays.asList( b ), children( outer ) );
    assertEquals( Arrays.asList( existing, outer ), children( null ) );
  }

  /** Nodes moved into another graph, up or down, hang under that graph's anchor node. */
  @Test
  public void nodesMovedToAnotherGraphHangUnderItsAnchor() {
    final GraphEventHandler handler = new GraphEventHandler( hierarchy );
    final Node f1 = graph.createNode();
    final BaseGraph inner1 = new BaseGraph();
    // Maps each inner graph to the hierarchy node of a node in the outer graph. Because of this
    // mapping, nodes created in inner2 come out as children of f2.
    Hierarchy.getGraphNodeMap( hierarchy ).put( inner1, Hierarchy.getHierarchyNode( hierarchy, f1 ) );
    inner1.addGraphListener( handler );
    final Node f2 = inner1.createNode();
    final BaseGraph inner2 = new BaseGraph();
    Hierarchy.getGraphNodeMap( hierarchy ).put( inner2, Hierarchy.getHierarchyNode( hierarchy, f2 ) );
    inner2.addGraphListener( handler );
    final Node x = inner2.createNode();
    assertSame( f2, hierarchy.getParentNode( x ) );
    events.clear();

    // When this event is given to the handler for inner1 with x, x is moved to hang under inner1's
    // anchor f1, and it is listed after f2.
    handler.onGraphEvent( new GraphEvent( inner1, 11, new NodeList( x ) ) );
    assertSame( f1, hierarchy.getParentNode( x ) );
    assertEquals( Arrays.asList( f2, x ), children( f1 ) );
    final HierarchyEvent up = ( HierarchyEvent ) events.get( 0 );
    // The move is reported as GROUP_UPDATED, with inner1 as the event's graph element.
    assertEquals( HierarchyEvent.GROUP_UPDATED, up.getType() );
    assertSame( inner1, up.getGraphElement() );

    // The same kind of event also works downward: a node from the outer graph is put under
    // inner2's anchor f2.
    handler.onGraphEvent( new GraphEvent( inner2, 11, new NodeList( existing ) ) );
    assertSame( f2, hierarchy.getParentNode( existing ) );
  }

  @Test
  public void batchEventsBecomeUpdateEvents() {
    graph.firePreEvent();
    graph.firePostEvent();
    // A pre and post event pair on the graph becomes UPDATE_STARTED then UPDATE_FINISHED. The
    // events carry no element object.
    assertEquals( Arrays.asList( Byte.valueOf( HierarchyEvent.UPDATE_STARTED ), Byte.valueOf( HierarchyEvent.UPDATE_FINISHED ) ),
        types() );
    assertNull( ( ( HierarchyEvent ) events.get( 0 ) ).getElementObject() );
  }
}
