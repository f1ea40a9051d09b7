package app.graph.ui;

/**
 * Told when its route becomes the active route of a route context.
 */
public interface RouteListener
{
  /**
   * The context argument is the one whose active route changed.
   */
  void routeActivated(RouteContext context);
}
