package app.graph.ui;

/**
 * A port service type; a NodePortConfiguration holds one implementation of it.
 */
public interface i {
}
