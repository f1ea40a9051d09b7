package app.graph.ui;

/**
 * Marks the objects that decorate what a tool works on.
 */
public interface Decorator {
}
