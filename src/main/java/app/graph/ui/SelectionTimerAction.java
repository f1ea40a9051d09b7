package app.graph.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.base.NodeCursor;
import runtime.reflection.Edge;

/**
 * Runs when the selection timer fires: makes the selector's set follow the current selection of
 * its kind in the graph of the last event.
 */
class SelectionTimerAction implements ActionListener {

  private final SelectionTimerListener listener;

  SelectionTimerAction(SelectionTimerListener listener) {
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent e) {
    Selector selector = SelectionTimerListener.getSelector(listener);
    // The graph comes from the last recorded selection event, not from the selector.
    Graph graph = SelectionTimerListener.getSelection(listener).getGraph();
    if (selector.getType() == Selector.NODE) {
      // The set is cleared and rebuilt on each run, so elements deselected since the last run drop
      // out.
      selector.clearNodes();
      for (NodeCursor nc = graph.selectedNodes(); nc.isValid(); nc.next()) {
        selector.addNode(nc.current());
      }
    } else {
      selector.clearEdges();
      // Edges are scanned by index and kept only when their layout is selected.
      for (int i = 0; i < graph.edgeCount(); i++) {
        Edge edge = graph.edgeAt(i);
        if (graph.getEdgeLayout(edge).isSelected()) {
          selector.addEdge(edge);
        }
      }
    }
  }
}
