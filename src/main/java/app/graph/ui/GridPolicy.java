package app.graph.ui;

/**
 * Route strategy aligning edge points to a grid.
 */
public interface GridPolicy
{
}
