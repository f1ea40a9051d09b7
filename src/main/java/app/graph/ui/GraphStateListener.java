package app.graph.ui;

/**
 * Marks a listener registered on a {@link Graph} with
 * {@link Graph#addStateListener(GraphStateListener)}.
 */
public interface GraphStateListener {
}
