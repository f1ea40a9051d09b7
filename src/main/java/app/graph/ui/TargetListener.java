package app.graph.ui;

/**
 * The listener entry of a registry for the registry's target.
 */
class TargetListener {

  private final ListenerRegistry owner;

  private final Object target;

  TargetListener(ListenerRegistry owner, Object target) {
    this.owner = owner;
    // Holds the registry and the object it watches.
    this.target = target;
  }
}
