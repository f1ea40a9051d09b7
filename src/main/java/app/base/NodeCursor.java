package app.base;

import runtime.reflection.Node;

/**
 * Walks a sequence of nodes: use {@link #current()} while {@link #isValid()}, then {@link #next()}.
 */
public interface NodeCursor {

  boolean isValid();

  /**
   * Only meaningful while isValid() is true.
   */
  Node current();

  void next();
}
