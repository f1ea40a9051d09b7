package app.graph.ui;

/**
 * Marks a handler installed on a {@link Graph} with {@link Graph#addHandler(GraphHandler)}; the
 * graph tells the handlers that are {@link SelectionListener}s about selection changes.
 */
public interface GraphHandler {
}
