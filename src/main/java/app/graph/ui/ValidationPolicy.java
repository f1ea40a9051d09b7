package app.graph.ui;

/**
 * Route strategy validating the path of an edge.
 */
public interface ValidationPolicy
{
}
