package app.graph.ui;

/**
 * Puts the provider of a view's controller on the graph the view shows, under PROVIDER_KEY.
 */
class GraphController {

  /**
   * A string key in the graph's data map; other data stored under the same key replaces the
   * provider.
   */
  static final Object PROVIDER_KEY = "GraphController.provider";

  final GraphView view;

  private final Object provider;

  GraphController(GraphView view, Object provider) {
    this.view = view;
    this.provider = provider;
  }

  /**
   * The controller must not be null.
   */
  static Object getProvider(GraphController controller) {
    return controller.provider;
  }

  /**
   * The provider registered on the graph, null when there is none.
   */
  static Object lookupProvider(Graph graph) {
    return graph.getData(PROVIDER_KEY);
  }
}
