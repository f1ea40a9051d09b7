package app.graph.ui;

/**
 * Marks locations as given relative to a node layout.
 */
public class RelativeCoordinates {
}
