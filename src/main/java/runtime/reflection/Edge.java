package runtime.reflection;

import app.base.BaseGraph;

import java.util.List;

/**
 * A directed edge of a {@link BaseGraph} from a source node to a target node.
 */
public class Edge {

  private BaseGraph graph;
  private final Node source;
  private final Node target;

  /**
   * Creates an edge of the given graph and appends it to the out-edges of its source and the
   * in-edges of its target; the graph calls this and lists the edge itself.
   */
  public Edge( final BaseGraph graph, final Node source, final Node target ) {
    this.graph = graph;
    this.source = source;
    this.target = target;
    // Appended, so each node's lists stay in creation order and index 0 is the oldest edge.
    source.outEdges.add( this );
    target.inEdges.add( this );
  }

  /**
   * Called by the graph when it removes this edge: unlinks it from its end nodes, and the edge
   * belongs to no graph from then on.
   */
  public void detach() {
    source.outEdges.remove( this );
    target.inEdges.remove( this );
    // A null graph marks a removed edge; source and target stay set.
    graph = null;
  }

  public BaseGraph getGraph() {
    return graph;
  }

  public Node getSourceNode() {
    return source;
  }

  public Node getTargetNode() {
    return target;
  }

  /**
   * Returns the out-edge of the source node created after this one, or null.
   */
  public Edge nextOutEdge() {
    return next( source.outEdges );
  }

  /**
   * Returns the in-edge of the target node created after this one, or null.
   */
  public Edge nextInEdge() {
    return next( target.inEdges );
  }

  private Edge next( final List edges ) {
    // indexOf gives -1 for an edge no longer in the list, so i is 0 and the result is null; each
    // step scans the list.
    final int i = edges.indexOf( this ) + 1;
    return i > 0 && i < edges.size() ? ( Edge ) edges.get( i ) : null;
  }
}
