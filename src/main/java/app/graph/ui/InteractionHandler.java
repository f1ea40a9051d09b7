package app.graph.ui;

/**
 * Receives the mouse events of one interaction once it has been claimed.
 */
public interface InteractionHandler {

  /** Tells whether this handler wants the event. */
  boolean acceptsEvent(MouseInfo event);

  void handleEvent(MouseInfo event);

  /** Ends the interaction; a second call is harmless. */
  void stopInteraction();
}
