package app.graph.ui;

/**
 * Route strategy rendering an edge.
 */
public interface RouteRenderer
{
}
