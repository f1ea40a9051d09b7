package app.graph.ui;

/**
 * Route strategy for snapping edge points while they are moved.
 */
public interface SnapPolicy
{
}
