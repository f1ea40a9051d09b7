package app.graph.ui;

import app.graph.util.Canvas;
import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Maps the elements of a display graph to those of its model graph through a canvas, and passes
 * selection changes made in the display graph on to the model graph.
 */
class GraphMapping implements SelectionListener {

  final Graph graph;

  final Graph displayGraph;

  private final Canvas canvas;

  GraphMapping(Graph view, Canvas canvas, Graph model) {
    this.displayGraph = view;
    this.canvas = canvas;
    this.graph = model;
  }

  Node toModelNode(Node node) {
    return (Node) canvas.toModel(node);
  }

  Node toViewNode(Node node) {
    return (Node) canvas.toView(node);
  }

  Edge toModelEdge(Edge edge) {
    return (Edge) canvas.toModel(edge);
  }

  Edge toViewEdge(Edge edge) {
    return (Edge) canvas.toView(edge);
  }

  /**
   * Registers this mapping on the display graph once.
   */
  void installHandlers() {
    // Removing first keeps a single entry; the graph keeps handlers in a list, and a double entry
    // would get every event twice.
    displayGraph.removeHandler(this);
    displayGraph.addHandler(this);
  }

  public void onGraph2DSelectionEvent(SelectionEvent e) {
    Object model = canvas.toModel(e.getSubject());
    // Display elements with no model counterpart are ignored.
    if (model == null) {
      return;
    }
    if (e.isNodeSelection()) {
      // Copies the display state instead of toggling it, so repeated events leave the model in the
      // same state.
      graph.setSelected((Node) model, displayGraph.isSelected((Node) e.getSubject()));
    } else {
      // Any subject that is not a node is taken as an edge, and its model edge must have a layout.
      graph.getEdgeLayout((Edge) model).setSelected(displayGraph.getEdgeLayout((Edge) e.getSubject()).isSelected());
    }
  }
}
