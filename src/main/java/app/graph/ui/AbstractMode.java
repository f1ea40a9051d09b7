package app.graph.ui;

/**
 * Base of interaction modes: an enabled flag, an editing flag set by start(), and one listener
 * told when the mode stops.
 */
public abstract class AbstractMode implements InteractionHandler {

  private boolean enabled = true;
  private boolean editing;
  private ModeStateListener modeListener;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEditing() {
    return editing;
  }

  public void setModeListener(ModeStateListener listener) {
    this.modeListener = listener;
  }

  public void start() {
    // Calling start again after a stop re-arms the single stop notification.
    editing = true;
  }

  /**
   * Clears the editing flag and tells the listener; when the mode is no longer editing a second
   * call does nothing.
   */
  public void stopInteraction() {
    // This guard keeps modeStopped to at most one call per start.
    if (!editing) return;
    editing = false;
    // A mode with no listener just clears its flag.
    if (modeListener != null) {
      modeListener.modeStopped();
    }
  }
}
