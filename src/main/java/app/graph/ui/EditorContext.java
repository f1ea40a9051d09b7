package app.graph.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import app.base.NodeCursor;
import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * The editing state of one graph: tells its listeners through the "selectionEmpty" property
 * whether nodes are selected, and keeps the last copied nodes as a clipboard graph.
 */
class EditorContext implements SelectionListener {

  private final Graph graph;

  private final PropertyChangeListenerList listeners = new PropertyChangeListenerList();

  private boolean selectionEmpty;

  private Graph clipboard;

  EditorContext(Graph graph) {
    this.graph = graph;
    // Read before this registers as a handler, so the first event is compared with the state at
    // construction.
    this.selectionEmpty = isSelectionEmpty();
    graph.addHandler(this);
  }

  Graph getGraph() {
    return graph;
  }

  boolean isSelectionEmpty() {
    return !graph.selectedNodes().isValid();
  }

  void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.add(listener);
  }

  public void onGraph2DSelectionEvent(SelectionEvent e) {
    boolean empty = isSelectionEmpty();
    // Only a change of emptiness fires; further selection events that keep it empty or non-empty
    // are dropped.
    if (empty != selectionEmpty) {
      selectionEmpty = empty;
      listeners.propertyChange(new PropertyChangeEvent(this, "selectionEmpty",
          Boolean.valueOf(!empty), Boolean.valueOf(empty)));
    }
  }

  /**
   * Copies the given nodes of the graph, their frames and the edges between them into a new
   * clipboard graph.
   */
  void copy(Graph graph, NodeCursor nodes) {
    Graph copy = new Graph();
    Map copies = new HashMap();
    // This runs the caller's cursor to its end.
    for (; nodes.isValid(); nodes.next()) {
      Node node = nodes.current();
      Node n = copy.createNode();
      // Only the bounds are copied into a plain NodeLayout.
      copy.getNodeLayout(n).setBounds(graph.getNodeLayout(node).getBoundingBox());
      copies.put(node, n);
    }
    for (int i = 0; i < graph.edgeCount(); i++) {
      Edge edge = graph.edgeAt(i);
      Node s = (Node) copies.get(edge.getSourceNode());
      Node t = (Node) copies.get(edge.getTargetNode());
      // Edges with an end outside the copied nodes are left out.
      if (s != null && t != null) {
        copy.createEdge(s, t);
      }
    }
    // Replaces any earlier clipboard.
    clipboard = copy;
  }
}
