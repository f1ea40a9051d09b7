package app.base;

import runtime.reflection.Edge;
import runtime.reflection.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph that keeps its nodes and edges in creation order and reports node creation
 * and removal to its {@link GraphListener}s (see {@link GraphEvent} for the types).
 */
public class BaseGraph {

  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  private final List listeners = new ArrayList();

  public BaseGraph() {
  }

  /**
   * Creates a node and fires event 0 with it.
   */
  public Node createNode() {
    // The node is listed before event 0 fires, so listeners already count it.
    final Node node = new Node( this );
    nodes.add( node );
    fireGraphEvent( 0, node );
    return node;
  }

  /**
   * Unlike createNode, this fires no event.
   */
  public Edge createEdge( final Node source, final Node target ) {
    final Edge edge = new Edge( this, source, target );
    edges.add( edge );
    return edge;
  }

  /**
   * Removes the edge from this graph and from its end nodes.
   */
  public void removeEdge( final Edge edge ) {
    edges.remove( edge );
    edge.detach();
  }

  /**
   * Removes the node and its edges; fires event 2 before and event 3 after.
   */
  public void removeNode( final Node node ) {
    // Event 2 fires while the node and its edges are still in place; event 3 fires only after they
    // are gone.
    fireGraphEvent( 2, node );
    // removeEdge detaches the edge from its end nodes, so each pass sees the next remaining edge.
    while ( node.firstOutEdge() != null ) {
      removeEdge( node.firstOutEdge() );
    }
    while ( node.firstInEdge() != null ) {
      removeEdge( node.firstInEdge() );
    }
    // The node leaves the list before it is detached, and both happen before event 3.
    nodes.remove( node );
    node.detach();
    fireGraphEvent( 3, node );
  }

  public int nodeCount() {
    return nodes.size();
  }

  public int edgeCount() {
    return edges.size();
  }

  public Node nodeAt( final int index ) {
    // Throws IndexOutOfBoundsException outside 0 to nodeCount() - 1.
    return ( Node ) nodes.get( index );
  }

  public Edge edgeAt( final int index ) {
    return ( Edge ) edges.get( index );
  }

  /**
   * Returns a cursor over a snapshot of the nodes, so nodes may be removed while it runs.
   */
  public NodeCursor nodes() {
    final NodeList list = new NodeList();
    for ( int i = 0; i < nodes.size(); i++ ) {
      list.add( ( Node ) nodes.get( i ) );
    }
    return list.cursor();
  }

  public void addGraphListener( final GraphListener listener ) {
    listeners.add( listener );
  }

  public void removeGraphListener( final GraphListener listener ) {
    listeners.remove( listener );
  }

  /**
   * Delivers a GraphEvent of this graph to the listeners in the order they were added.
   */
  protected void fireGraphEvent( final int type, final Object data ) {
    final GraphEvent event = new GraphEvent( this, type, data );
    // Listeners are copied first, so one may add or remove listeners during delivery without
    // upsetting the loop.
    final Object[] current = listeners.toArray();
    for ( int i = 0; i < current.length; i++ ) {
      ( ( GraphListener ) current[i] ).onGraphEvent( event );
    }
  }
}
