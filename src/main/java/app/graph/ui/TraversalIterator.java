package app.graph.ui;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Walks the source once, yielding each element the first time it comes and only the kinds in
 * scope: bit 1 nodes, bit 2 edges (3 both).
 */
class TraversalIterator implements Iterator {

  final Graph graph;
  final boolean forward;
  private final Iterator source;
  private final int scope;
  private final Set visited = new HashSet();
  private Object nextValue;
  private boolean hasValue;

  TraversalIterator(Graph graph, Iterator source, int scope, boolean forward) {
    this.graph = graph;
    this.source = source;
    this.scope = scope;
    this.forward = forward;
  }

  public boolean hasNext() {
    while (!hasValue && source.hasNext()) {
      Object o = source.next();
      if (inScope(o) && visited.add(o)) {
        nextValue = o;
        hasValue = true;
      }
    }
    return hasValue;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    hasValue = false;
    return nextValue;
  }

  private boolean inScope(Object o) {
    return o instanceof Node && (scope & 1) != 0 || o instanceof Edge && (scope & 2) != 0;
  }
}
