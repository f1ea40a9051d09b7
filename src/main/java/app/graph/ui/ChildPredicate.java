package app.graph.ui;

import java.util.function.Predicate;

/**
 * Accepts the elements that the provider finds reachable in the graph.
 */
class ChildPredicate implements Predicate {

  private final ReachabilityIteratorProvider provider;
  private final Graph graph;

  ChildPredicate(ReachabilityIteratorProvider provider, Graph graph) {
    this.provider = provider;
    this.graph = graph;
  }

  /**
   * Delegates to the provider for the graph given at construction.
   */
  public boolean test(Object o) {
    return ReachabilityIteratorProvider.accepts(provider, o, graph);
  }
}
