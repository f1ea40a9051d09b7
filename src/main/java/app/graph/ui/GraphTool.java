package app.graph.ui;

/**
 * Base of the tools that work on one graph; keeps the graph and the delay the tool waits
 * before it reacts to a burst of graph events.
 */
public abstract class GraphTool {

  private Graph graph;

  /**
   * 100 ms by default; setDelay stores any value unchecked.
   */
  private int delay = 100;

  public Graph getGraph() {
    return graph;
  }

  void setGraph(Graph graph) {
    this.graph = graph;
  }

  /**
   * Milliseconds the tool waits after the last of a burst of events.
   */
  public int getDelay() {
    return delay;
  }

  public void setDelay(int delay) {
    this.delay = delay;
  }
}
