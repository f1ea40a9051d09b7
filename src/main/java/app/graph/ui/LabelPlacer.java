package app.graph.ui;

/**
 * Route strategy placing the labels of an edge.
 */
public interface LabelPlacer
{
}
