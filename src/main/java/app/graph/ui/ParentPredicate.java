/*
 * Accepts an object only if it is a node whose parent in the graph's hierarchy passes
 * ReachabilityIteratorProvider.accepts; other objects and nodes without a parent are rejected.
 */
package app.graph.ui;

import java.util.function.Predicate;

import hierarchy.view.Hierarchy;
import runtime.reflection.Node;

/**
 * Accepts the nodes whose parent in the graph's hierarchy the provider finds reachable.
 */
class ParentPredicate implements Predicate {

  private final ReachabilityIteratorProvider provider;
  private final Graph graph;

  ParentPredicate(ReachabilityIteratorProvider provider, Graph graph) {
    this.provider = provider;
    this.graph = graph;
  }

  public boolean test(Object o) {
    // The hierarchy is fetched again on every test, so while the graph has no hierarchy every
    // object is rejected.
    Hierarchy hierarchy = graph.getHierarchy();
    if (!(o instanceof Node) || hierarchy == null) {
      return false;
    }
    Node parent = hierarchy.getParentNode((Node) o);
    return parent != null && ReachabilityIteratorProvider.accepts(provider, parent, graph);
  }
}
