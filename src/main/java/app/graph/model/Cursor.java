package app.graph.model;

/**
 * Walks the elements of a list one by one.
 */
public interface Cursor
{
  /** Whether the cursor still points at an element. */
  boolean hasCurrent();

  /**
   * Valid only while hasCurrent() is true.
   */
  Object current();

  /** Moves on to the following element. */
  void next();
}
