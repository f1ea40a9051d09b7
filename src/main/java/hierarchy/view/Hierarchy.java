package hierarchy.view;

import app.base.BaseGraph;
import app.base.GraphEvent;
import app.base.NodeCursor;
import app.base.NodeList;
import app.graph.ui.Graph;
import app.util.MapAdapter;
import runtime.reflection.Edge;
import runtime.reflection.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The group hierarchy of a {@link Graph}. It mirrors the graph's nodes in a private hierarchy
 * graph whose edges run from parent to child below one root h-node (the parent of the top-level
 * nodes), keeps the group marks and reports changes as {@link HierarchyEvent}s.
 */
public class Hierarchy {

  private final Graph graph;
  /** Nobody listens to it: its events never reach the handlers of the graph. */
  private final BaseGraph hierarchyGraph = new BaseGraph();
  /**
   * Stands for the top level and has no graph node in nodeMap.
   */
  private final Node root;
  /** graph node -> h-node */
  private final Map hierarchyNodes = new HashMap();
  /** h-node -> graph node */
  private final MapAdapter nodeMap = new MapAdapter();
  /** graph -> the h-node its top-level nodes hang under */
  private final Map graphNodes = new HashMap();
  /** graph -> GraphData */
  private final Map graphData = new HashMap();
  private final Set groupNodes = new HashSet();
  private final List listeners = new ArrayList();

  /**
   * Builds the hierarchy of the graph with its nodes at the top level, becomes the graph's
   * hierarchy and group layouter, and follows the graph's changes from now on.
   */
  public Hierarchy( final Graph graph ) {
    this.graph = graph;
    // Made before any node is mirrored, since top-level h-nodes hang under it.
    root = hierarchyGraph.createNode();
    graphNodes.put( graph, root );
    final GraphEventHandler handler = new GraphEventHandler( this );
    for ( NodeCursor nc = graph.nodes(); nc.isValid(); nc.next() ) {
      // Existing nodes are fed to the handler once, before it is registered as a listener below.
      handler.onGraphEvent( new GraphEvent( graph, 0, nc.current() ) );
    }
    graph.setHierarchy( this );
    graph.getGraphContext().groupLayouter = GroupNodeRealizer.createDefaultStrategy();
    graph.addGraphListener( handler );
    graph.addGraphListener( new StructureChangeListener( this ) );
  }

  public void addHierarchyListener( final HierarchyListener listener ) {
    listeners.add( listener );
  }

  public void removeHierarchyListener( final HierarchyListener listener ) {
    listeners.remove( listener );
  }

  /**
   * Delivers the event to the listeners in the order they were added.
   */
  void fireHierarchyEvent( final HierarchyEvent event ) {
    // Copied first so a listener may add or remove listeners while the event is delivered.
    final Object[] current = listeners.toArray();
    for ( int i = 0; i < current.length; i++ ) {
      ( ( HierarchyListener ) current[i] ).hierarchyChanged( event );
    }
  }

  /**
   * Returns the parent of the node, or null for a top-level node.
   */
  public Node getParentNode( final Node node ) {
    return getGraphData( this, getGraph( this, node ) ).parentOf( node );
  }

  /**
   * Returns a cursor over the direct children of the node (of the top level for null).
   */
  public NodeCursor getChildren( final Node node ) {
    final NodeList children = new NodeList();
    // Out-edges are kept in creation order, so children come in the order they were linked.
    for ( Edge e = getHierarchyNode( this, node ).firstOutEdge(); e != null; e = e.nextOutEdge() ) {
      children.add( getNode( this, e.getTargetNode() ) );
    }
    return children.cursor();
  }

  public boolean isGroupNode( final Node node ) {
    return groupNodes.contains( node );
  }

  /**
   * Marks the node as a group node, or drops the mark.
   */
  public void setGroupNode( final Node node, final boolean group ) {
    if ( group ) {
      groupNodes.add( node );
    } else {
      groupNodes.remove( node );
    }
  }

  void clearGroupNode( final Node node ) {
    setGroupNode( node, false );
  }

  /**
   * A folder is a group node whose layout is collapsed: its children are hidden.
   */
  public boolean isFolderNode( final Node node ) {
    // Any layout that is not GroupNodeSettings is never a folder.
    return isGroupNode( node ) && graph.getNodeLayout( node ) instanceof GroupNodeSettings
        && ( ( GroupNodeSettings ) graph.getNodeLayout( node ) ).isCollapsed();
  }

  /**
   * Re-links each node (with its descendants) under the parent; null is the top level.
   */
  public void moveNodes( final NodeList nodes, final Node parent ) {
    final Node target = getHierarchyNode( this, parent );
    for ( NodeCursor nc = nodes.cursor(); nc.isValid(); nc.next() ) {
      final Node h = getHierarchyNode( this, nc.current() );
      // Only the node's in-edge is replaced, so its whole subtree moves with it.
      moveHierarchyNode( this, h, target, h.firstInEdge(), isGroupNode( nc.current() ) );
    }
  }

  /**
   * Re-links each node under the parent of its group.
   */
  void ungroupNodes( final NodeList nodes ) {
    for ( NodeCursor nc = nodes.cursor(); nc.isValid(); nc.next() ) {
      // One node per call, so each goes under its own grandparent; a top-level node stays at the
      // top level, as the parent of null is null.
      moveNodes( new NodeList( nc.current() ), getParentNode( getParentNode( nc.current() ) ) );
    }
  }

  /**
   * Returns the node the top-level nodes of the graph hang under: null for the root graph.
   */
  Node getAnchorNode( final BaseGraph graph ) {
    // Also null for a graph that has no entry in graphNodes.
    return getNode( this, ( Node ) graphNodes.get( graph ) );
  }

  /**
   * Tells whether ancestor is a proper ancestor of node; null is the ancestor of every node.
   */
  boolean isAncestor( final Node ancestor, final Node node ) {
    if ( ancestor == null ) {
      return true;
    }
    // Walks up through the cached records; a node is never its own ancestor.
    for ( Node p = getParentNode( node ); p != null; p = getParentNode( p ) ) {
      if ( p == ancestor ) {
        return true;
      }
    }
    return false;
  }

  static Map getGraphNodeMap( final Hierarchy h ) {
    return h.graphNodes;
  }

  static BaseGraph getHierarchyGraph( final Hierarchy h ) {
    return h.hierarchyGraph;
  }

  static Map getHierarchyNodeMap( final Hierarchy h ) {
    return h.hierarchyNodes;
  }

  static MapAdapter getNodeMap( final Hierarchy h ) {
    return h.nodeMap;
  }

  /**
   * Returns the record of the graph, made on first use.
   */
  static GraphData getGraphData( final Hierarchy h, final BaseGraph graph ) {
    // Records are made lazily here and dropped all together by structureChanged.
    GraphData data = ( GraphData ) h.graphData.get( graph );
    if ( data == null ) {
      data = new GraphData( h );
      h.graphData.put( graph, data );
    }
    return data;
  }

  /**
   * Returns the h-node of the node; the root h-node for null.
   */
  static Node getHierarchyNode( final Hierarchy h, final Node node ) {
    // A node the hierarchy never registered also gives null.
    return node == null ? h.root : ( Node ) h.hierarchyNodes.get( node );
  }

  /**
   * Returns the graph node of the h-node; null for the root h-node.
   */
  static Node getNode( final Hierarchy h, final Node hierarchyNode ) {
    return ( Node ) h.nodeMap.get( hierarchyNode );
  }

  /**
   * Returns the listed nodes whose parent is not listed too.
   */
  static NodeList getMovableNodes( final Hierarchy h, final NodeList nodes ) {
    // Collected first so each parent check is one lookup, whatever the list order.
    final Set listed = new HashSet();
    for ( NodeCursor nc = nodes.cursor(); nc.isValid(); nc.next() ) {
      listed.add( nc.current() );
    }
    final NodeList movable = new NodeList();
    for ( NodeCursor nc = nodes.cursor(); nc.isValid(); nc.next() ) {
      // Only the direct parent is checked: a grandchild of a listed node counts as movable when
      // its own parent is not listed.
      if ( !listed.contains( h.getParentNode( nc.current() ) ) ) {
        movable.add( nc.current() );
      }
    }
    return movable;
  }

  /**
   * Re-links the h-node under a new parent h-node, dropping its old in-edge, and refreshes the
   * record of its node. The h-node's subtree always moves with it, so the flag that tells
   * whether it is a group or folder needs no other work here.
   */
  static void moveHierarchyNode( final Hierarchy h, final Node hNode, final Node newParent,
                                 final Edge inEdge, final boolean groupOrFolder ) {
    h.hierarchyGraph.removeEdge( inEdge );
    // The h-node keeps its out-edges, so its descendants stay below it.
    h.hierarchyGraph.createEdge( newParent, hNode );
    final Node graphNode = getNode( h, hNode );
    // Only this node's record is refreshed; its descendants keep their parents.
    getGraphData( h, getGraph( h, graphNode ) ).update( graphNode );
  }

  /**
   * Returns the graph that holds the node; the root graph for null (the top level).
   */
  static BaseGraph getGraph( final Hierarchy h, final Node node ) {
    // A node already removed from its graph gives null here.
    return node == null ? h.graph : node.getGraph();
  }

  /**
   * Drops the cached parent records; the next questions read the hierarchy graph again.
   */
  static void structureChanged( final Hierarchy h ) {
    // Records are rebuilt per node on the next getParentNode.
    h.graphData.clear();
  }
}
