package app.graph.ui;

/**
 * Route strategy deciding how the parts of an edge are selected.
 */
public interface SelectionPolicy
{
}
