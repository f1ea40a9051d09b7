package app.graph.ui;

/**
 * A graph handler that hears the selection events of its graph.
 */
public interface SelectionListener extends GraphHandler {

  /**
   * The event's getGraph names the graph whose selection changed.
   */
  void onGraph2DSelectionEvent(SelectionEvent e);
}
