package app.graph.ui;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Predicate;

import app.graph.util.FilteredIterator;
import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Walks the source once, yielding each element the first time it comes and only the kinds in
 * scope: bit 1 nodes, bit 2 edges (3 both).
 */
class TraversalIterator extends FilteredIterator {

  TraversalIterator(Graph graph, Iterator source, final int scope, boolean forward) {
    super(source, new Predicate() {
      // One set per iterator, so duplicates are dropped only within this walk; the set grows with
      // every element yielded.
      private final Set visited = new HashSet();

      public boolean test(Object o) {
        // Scope is checked first, so out-of-scope elements never enter the set.
        return (o instanceof Node && (scope & 1) != 0 || o instanceof Edge && (scope & 2) != 0)
            && visited.add(o);
      }
    });
  }
}
