package app.graph.ui;

/**
 * Set on the active mode of a composite; clears that active mode when the mode stops.
 */
class ModeStateListener {

  private final CompositeInteractionMode owner;

  /**
   * @param tag access tag, always null
   */
  ModeStateListener(CompositeInteractionMode owner, Object tag) {
    // The tag is ignored; only the owner is kept.
    this.owner = owner;
  }

  /** Called by a mode when it stops editing. */
  void modeStopped() {
    // Clears the owner's active mode, so a stopped mode no longer counts as active.
    CompositeInteractionMode.setActiveMode(owner, null);
  }
}
