package app.graph.ui;

/**
 * Route strategy choosing the mouse cursor over an edge.
 */
public interface CursorPolicy
{
}
