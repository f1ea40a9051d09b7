package app.graph.ui;

/**
 * Route strategy handling keys while an edge is edited.
 */
public interface KeyHandler
{
}
