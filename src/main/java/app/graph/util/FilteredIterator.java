/*
 * Yields only the source elements the filter accepts: hasNext pulls and tests source elements
 * until one passes and buffers it, and next hands out that buffered element.
 */
package app.graph.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * Iterates over the elements of a source that the filter accepts, holding one element ahead.
 */
public class FilteredIterator implements Iterator {

  private final Iterator source;
  private final Predicate filter;
  private Object nextValue;
  private boolean hasValue;

  public FilteredIterator(Iterator source, Predicate filter) {
    this.source = source;
    this.filter = filter;
  }

  public boolean hasNext() {
    while (!hasValue && source.hasNext()) {
      Object o = source.next();
      if (filter.test(o)) {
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
    // Clearing the flag makes the following hasNext pull a fresh element, while repeated hasNext
    // calls without next keep the same one.
    hasValue = false;
    return nextValue;
  }
}
