package app.graph.ui;

/**
 * A listener for graph events.
 */
public interface Graph2DListener {
	
	/**
	 * Notifies this object of a <code>Graph2DEvent</code>.
	 * @param event The event that occurred.
	 */
	void onGraph2DEvent(Graph2DEvent event);
}
