package hierarchy.view;

/**
 * Lays out a group node.
 */
public interface GroupStrategy {
  /**
   * Sets the frame of the given group realizer and clears its dirty flag.
   */
  void layoutGroup( GroupNodeRealizer realizer );
}
