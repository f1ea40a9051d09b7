package hierarchy.view;

/**
 * Receives the {@link HierarchyEvent}s of a {@link Hierarchy}.
 */
public interface HierarchyListener {

  /**
   * Listeners are called in the order they were added and may unregister themselves during the
   * call.
   */
  void hierarchyChanged( HierarchyEvent event );
}
