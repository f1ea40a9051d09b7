package app.base;

/**
 * Receives the {@link GraphEvent}s of a {@link BaseGraph}.
 */
public interface GraphListener {

  /**
   * Called on the firing thread, in the order the listeners were added.
   */
  void onGraphEvent( GraphEvent event );
}
