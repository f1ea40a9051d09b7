package app.graph.ui;

/**
 * Holds the active route of an edge. All contexts share the one {@link RouteRegistry}; a context
 * starts on the registry's defaults.
 */
public abstract class RouteContext
{
  private static final RouteRegistry registry = new RouteRegistry();

  /**
   * Each new context points at the registry's shared defaults state, not a copy of it.
   */
  private RouteState activeRoute = registry.getDefaults();

  /** The registry of route strategy sets. */
  public static RouteRegistry getRegistry()
  {
    return registry;
  }

  static RouteState getActiveRoute(RouteContext context)
  {
    return context.activeRoute;
  }

  static void setActiveRoute(RouteContext context, RouteState route)
  {
    // No listener is told here; the caller sets the route directly.
    context.activeRoute = route;
  }

  /** Recomputes the path and repaints. */
  abstract void refresh();
}
