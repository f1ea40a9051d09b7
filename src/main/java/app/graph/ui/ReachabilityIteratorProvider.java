/*
 * Wraps another iterator provider and keeps only elements passing a reachability test: nodes the
 * graph contains, or with an enabled port or active marker, or optionally with a passing hierarchy
 * ancestor; edges the graph contains, or with an enabled bend or a passing end node. Two filtered
 * passes over the delegate's sequence, one per predicate, are merged and wrapped in a traversal
 * iterator.
 */
package app.graph.ui;

import java.util.Iterator;

import runtime.reflection.Edge;
import runtime.reflection.Node;
import hierarchy.view.Hierarchy;
import app.graph.util.FilteredIterator;

/**
 * IteratorProvider implementation dynamically filtering reachable elements.
 */
class ReachabilityIteratorProvider implements IteratorProvider {
  private IteratorProvider delegate;
  private boolean followParents;

  public ReachabilityIteratorProvider(IteratorProvider delegate, boolean followParents) {
    this.delegate = delegate;
    this.followParents = followParents;
  }

  public Iterator forwardIterator(Graph graph, int staticDataScope) {
    return createIterator(graph, staticDataScope, true);
  }

  public Iterator backwardIterator(Graph graph, int staticDataScope) {
    return createIterator(graph, staticDataScope, false);
  }

  private Iterator createIterator(Graph graph, int staticDataScope, boolean forward) {
    FilteredIterator parentMatches = new FilteredIterator(sourceIterator(graph, forward), new ParentPredicate(this, graph));
    FilteredIterator childMatches = new FilteredIterator(sourceIterator(graph, forward), new ChildPredicate(this, graph));
    return new TraversalIterator(graph, new MergedIterator(childMatches, parentMatches, forward), staticDataScope, forward);
  }

  /**
   * The delegate is always asked with scope 3, whatever scope the caller passed; the caller's
   * scope reaches only the TraversalIterator.
   */
  private Iterator sourceIterator(Graph graph, boolean forward) {
    return forward
        ? delegate.forwardIterator(graph, 3)
        : delegate.backwardIterator(graph, 3);
  }

  private boolean matches(Object obj, Graph graph) {
    return obj instanceof Node && isReachable(graph, (Node)obj)
        || obj instanceof Edge && matchesEdge(graph, (Edge)obj);
  }

  /**
   * With followParents set, recursion climbs one parent at a time, stopping at the first passing
   * ancestor or at a node without parent; without a hierarchy the result is false.
   */
  private boolean isReachable(Graph graph, Node node) {
    if (graph.containsNode(node) || hasMarkedPort(graph, node) || hasActiveMarker(graph, node)) {
      return true;
    }
    if (followParents) {
      Hierarchy hierarchy = graph.getHierarchy();
      if (hierarchy != null) {
        Node parent = hierarchy.getParentNode(node);
        return parent != null && isReachable(graph, parent);
      }
    }
    return false;
  }

  /**
   * Either end node passing is enough, so with followParents an edge to a child of a passing
   * parent also passes.
   */
  private boolean matchesEdge(Graph graph, Edge edge) {
    return graph.containsEdge(edge)
        || hasMarkedBend(graph, edge)
        || isReachable(graph, edge.getSourceNode())
        || isReachable(graph, edge.getTargetNode());
  }

  private boolean hasActiveMarker(Graph graph, Node node) {
    NodeLayout layout = graph.getNodeLayout(node);
    if (layout.markerCount() > 0) {
      for (Iterator markers = layout.markers(); markers.hasNext();) {
        Marker m = (Marker) markers.next();
        if (m.isActive()) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean hasMarkedPort(Graph graph, Node node) {
    NodeLayout layout = graph.getNodeLayout(node);
    for (int i = 0; i < layout.portCount(); i++) {
      if (layout.getPort(i).isEnabled()) {
        return true;
      }
    }
    return false;
  }

  private boolean hasMarkedBend(Graph graph, Edge edge) {
    EdgeLayout layout = graph.getEdgeLayout(edge);
    for (int i = 0; i < layout.bendCount(); i++) {
      if (layout.getBend(i).isEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gives helper classes access to the private test.
   */
  static boolean accepts(ReachabilityIteratorProvider provider, Object obj, Graph graph) {
    return provider.matches(obj, graph);
  }
}
