package app.graph.ui;

/**
 * Owner of the points an {@link ItemChangeEvent} reports changes of.
 */
public class PointModel {
}
