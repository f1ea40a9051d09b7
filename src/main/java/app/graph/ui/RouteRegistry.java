/*
 * Registry of named route bundles, each a RouteState holding one strategy object per interface
 * type. loadRoute fills a bundle from a map keyed by Class, getComponent reads one strategy back
 * by its exact Class, and activateRoute installs a bundle on a RouteContext, notifies its
 * RouteListener and refreshes the context. createStrategies supplies the two strategies every
 * bundle needs.
 */
package app.graph.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouteRegistry
{
  /**
   * Shared fallback bundle wired with a GreedyRouter and a DefaultPathCalculator; getDefaults
   * hands out this same instance.
   */
  private final RouteState defaults = new RouteState("DEFAULT");
  Map routes;
  /**
   * Unmodifiable view of the routes key set, so it tracks later loadRoute and removeRoute calls
   * while callers cannot edit the keys.
   */
  Set routeKeys;
  
  RouteRegistry()
  {
    this.defaults.bendHandler = new GreedyRouter();
    this.defaults.pathCalculator = new DefaultPathCalculator();
    this.routes = new HashMap();
    this.routeKeys = Collections.unmodifiableSet(this.routes.keySet());
  }
  
  public Map createStrategies()
  {
    // A fresh map on each call holding only the two required strategies, so passing it straight to
    // loadRoute succeeds; callers can add more entries first.
    Map strategies = new HashMap();
    strategies.put(BendHandler.class, new GreedyRouter());
    strategies.put(PathCalculator.class, new DefaultPathCalculator());
    return strategies;
  }
  
  public void loadRoute(String key, Map strategies)
  {
    RouteState route = new RouteState(key);
    // Absent map entries leave the field null; a value of the wrong type fails the cast with
    // ClassCastException.
    route.selectionPolicy = ((SelectionPolicy)strategies.get(SelectionPolicy.class));
    route.hitTester = ((HitTester)strategies.get(HitTester.class));
    route.snapPolicy = ((SnapPolicy)strategies.get(SnapPolicy.class));
    route.portLocator = ((PortLocator)strategies.get(PortLocator.class));
    route.routeRenderer = ((RouteRenderer)strategies.get(RouteRenderer.class));
    route.pathCalculator = ((PathCalculator)strategies.get(PathCalculator.class));
    route.labelPlacer = ((LabelPlacer)strategies.get(LabelPlacer.class));
    route.previewPainter = ((PreviewPainter)strategies.get(PreviewPainter.class));
    route.cursorPolicy = ((CursorPolicy)strategies.get(CursorPolicy.class));
    route.keyHandler = ((KeyHandler)strategies.get(KeyHandler.class));
    route.bendHandler = ((BendHandler)strategies.get(BendHandler.class));
    route.undoRecorder = ((UndoRecorder)strategies.get(UndoRecorder.class));
    route.validationPolicy = ((ValidationPolicy)strategies.get(ValidationPolicy.class));
    route.routeListener = ((RouteListener)strategies.get(RouteListener.class));
    route.gridPolicy = ((GridPolicy)strategies.get(GridPolicy.class));
    route.exportPolicy = ((ExportPolicy)strategies.get(ExportPolicy.class));
    // Validation runs before the put, so a rejected bundle never replaces an existing route under
    // the same key.
    if (route.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (route.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    // Reusing a key replaces the earlier bundle.
    this.routes.put(key, route);
  }
  
  public Object getComponent(String key, Class type)
  {
    RouteState route = (RouteState)this.routes.get(key);
    if (route == null) {
      return null;
    }
    // Types are matched by identity, so asking for a subtype or any other class yields null, as do
    // unknown keys and strategies the bundle lacks.
    if (type == SelectionPolicy.class) {
      return route.selectionPolicy;
    }
    if (type == HitTester.class) {
      return route.hitTester;
    }
    if (type == SnapPolicy.class) {
      return route.snapPolicy;
    }
    if (type == PortLocator.class) {
      return route.portLocator;
    }
    if (type == RouteRenderer.class) {
      return route.routeRenderer;
    }
    if (type == PathCalculator.class) {
      return route.pathCalculator;
    }
    if (type == LabelPlacer.class) {
      return route.labelPlacer;
    }
    if (type == PreviewPainter.class) {
      return route.previewPainter;
    }
    if (type == CursorPolicy.class) {
      return route.cursorPolicy;
    }
    if (type == KeyHandler.class) {
      return route.keyHandler;
    }
    if (type == BendHandler.class) {
      return route.bendHandler;
    }
    if (type == UndoRecorder.class) {
      return route.undoRecorder;
    }
    if (type == ValidationPolicy.class) {
      return route.validationPolicy;
    }
    if (type == RouteListener.class) {
      return route.routeListener;
    }
    if (type == GridPolicy.class) {
      return route.gridPolicy;
    }
    if (type == ExportPolicy.class) {
      return route.exportPolicy;
    }
    return null;
  }
  
  RouteState getDefaults()
  {
    return this.defaults;
  }
  

  public void activateRoute(RouteContext context, String key)
  {
    RouteState route = (RouteState)this.routes.get(key);
    // Unknown keys are rejected; switching to the already active route does nothing.
    if (route == null) {
      throw new IllegalArgumentException();
    }
    // Identity check: an already active bundle triggers no listener call and no refresh.
    if (RouteContext.getActiveRoute(context) == route) {
      return;
    }
    RouteContext.setActiveRoute(context, route);
    // The listener runs after the switch, so it sees the new bundle as active.
    if (RouteContext.getActiveRoute(context).routeListener != null) {
      RouteContext.getActiveRoute(context).routeListener.routeActivated(context);
    }
    context.refresh();
    if (NodeLayout.legacyMode) {
      throw new IllegalArgumentException();
    }
  }
  
  public Set getRouteKeys()
  {
    return this.routeKeys;
  }
  
  public void removeRoute(String key)
  {
    // Only drops the map entry; this method does not touch any RouteContext that has the bundle
    // active.
    this.routes.remove(key);
  }
}
