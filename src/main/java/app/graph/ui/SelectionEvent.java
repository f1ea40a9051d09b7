package app.graph.ui;

import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Tells that the selection state of a node or an edge of a graph has changed.
 */
public class SelectionEvent {

  private final Graph graph;

  private final Object subject;

  public SelectionEvent(Graph graph, Object subject) {
    this.graph = graph;
    this.subject = subject;
  }

  public Graph getGraph() {
    return graph;
  }

  /**
   * The node or edge whose selection state changed.
   */
  public Object getSubject() {
    return subject;
  }

  public boolean isNodeSelection() {
    // Both checks are false when the subject is null or is neither a node nor an edge.
    return subject instanceof Node;
  }

  public boolean isEdgeSelection() {
    return subject instanceof Edge;
  }
}
