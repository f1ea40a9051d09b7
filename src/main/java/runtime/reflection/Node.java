package runtime.reflection;

import app.base.BaseGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link BaseGraph}. It knows its graph and its incoming and outgoing edges in
 * creation order.
 */
public class Node {

  /**
   * Not final: detach clears it.
   */
  private BaseGraph graph;

  /** Edges ending here, in creation order; an Edge adds and removes itself. */
  final List inEdges = new ArrayList();
  /** Edges starting here, in creation order; an Edge adds and removes itself. */
  final List outEdges = new ArrayList();

  /**
   * Creates a node of the given graph; the graph calls this and lists the node itself.
   */
  public Node( final BaseGraph graph ) {
    this.graph = graph;
  }

  /**
   * Returns the graph of this node, or null once the node was removed.
   */
  public BaseGraph getGraph() {
    return graph;
  }

  /**
   * Called by the graph when it removes this node (after its edges): the node belongs to no
   * graph from then on.
   */
  public void detach() {
    graph = null;
  }

  public Edge firstInEdge() {
    // Index 0 is the oldest remaining edge, since Edge appends itself.
    return inEdges.isEmpty() ? null : ( Edge ) inEdges.get( 0 );
  }

  public Edge firstOutEdge() {
    return outEdges.isEmpty() ? null : ( Edge ) outEdges.get( 0 );
  }

  /**
   * Counts only linked edges; a detached edge has removed itself.
   */
  public int inDegree() {
    return inEdges.size();
  }

  public int outDegree() {
    return outEdges.size();
  }
}
