package app.graph.ui;

/**
 * The listener entry of a registry for the registry itself.
 */
class RegistryListener {

  private final ListenerRegistry owner;

  RegistryListener(ListenerRegistry owner) {
    // Keeps its registry and holds no other state.
    this.owner = owner;
  }
}
