package app.graph.ui;

/**
 * Maps node layouts to values relative to a range taken from a graph.
 */
abstract class Scale {

  final Object arg;

  Scale(Object arg) {
    // Kept as given for subclasses; this base class never reads it.
    this.arg = arg;
  }

  /** Takes the range from the graph. */
  public abstract void updateRange(Graph g);

  /** The position of the layout within the range. */
  public abstract double normalize(NodeLayout layout);

  /** A new scale of the same kind. */
  public abstract Scale copy();
}
