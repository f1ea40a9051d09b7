package app.graph.ui;

import java.awt.Cursor;

/**
 * A mode that a CompositeInteractionMode attaches to its view and offers events to.
 */
public interface InteractionMode extends InteractionHandler {

  /** Binds the mode to the view, composite and layout of the current interaction (all null to detach). */
  void attach(GraphView view, CompositeInteractionMode owner, NodeLayout layout);

  boolean hitTest(double x, double y);

  /** The cursor to show while the mouse is over this mode, or null for none. */
  Cursor getCursorFor(MouseInfo event);

  boolean isEditing();

  void setModeListener(ModeStateListener listener);

  /** Called when the mode becomes the active one. */
  void start();
}
