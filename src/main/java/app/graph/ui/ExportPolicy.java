package app.graph.ui;

/**
 * Route strategy exporting the path of an edge.
 */
public interface ExportPolicy
{
}
