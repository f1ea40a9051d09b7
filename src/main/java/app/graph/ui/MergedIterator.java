package app.graph.ui;

import java.util.Iterator;

/**
 * Iterates over two iterators one after the other: first then second when forward, second then
 * first otherwise.
 */
class MergedIterator implements Iterator {

  private final Iterator head;
  private final Iterator tail;

  MergedIterator(Iterator first, Iterator second, boolean forward) {
    this.head = forward ? first : second;
    this.tail = forward ? second : first;
  }

  public boolean hasNext() {
    return head.hasNext() || tail.hasNext();
  }

  /**
   * When forward is false the second iterator is drained first; once both are exhausted, next
   * throws from the tail.
   */
  public Object next() {
    return head.hasNext() ? head.next() : tail.next();
  }
}
