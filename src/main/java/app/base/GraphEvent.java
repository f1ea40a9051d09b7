package app.base;

/**
 * A change of a {@link BaseGraph}. Types: 0 a node was created, 2 a node is about to be removed,
 * 3 a node was removed (data: the node for all three), 12 and 13 start and end of a batch of
 * changes (data: null).
 */
public class GraphEvent {

  private final BaseGraph graph;
  private final int type;
  private final Object data;

  /**
   * No check is made on type; BaseGraph itself fires only 0, 2 and 3.
   */
  public GraphEvent( final BaseGraph graph, final int type, final Object data ) {
    this.graph = graph;
    this.type = type;
    this.data = data;
  }

  public BaseGraph getGraph() {
    return graph;
  }

  public int getType() {
    return type;
  }

  public Object getData() {
    return data;
  }
}
