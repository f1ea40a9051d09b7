package app.graph.ui;

import java.util.Iterator;

/**
 * Provides iterators over the elements of a graph in forward and backward order.
 */
interface IteratorProvider {

  Iterator forwardIterator(Graph graph, int scope);

  /**
   * The same elements as forwardIterator for the same graph and scope, in reverse order.
   */
  Iterator backwardIterator(Graph graph, int scope);
}
