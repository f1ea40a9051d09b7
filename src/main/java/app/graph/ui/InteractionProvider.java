package app.graph.ui;

/**
 * Offers to take over an interaction that starts with a press at (x, y).
 */
public interface InteractionProvider {

  /**
   * Returns the handler that takes the interaction, or null when the press is not claimed.
   */
  InteractionHandler startInteraction(NodeLayout layout, GraphView view, double x, double y, HitInfo hitInfo);
}
