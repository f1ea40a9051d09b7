package app.graph.ui;

/**
 * Route strategy placing the ports of an edge.
 */
public interface PortLocator
{
}
