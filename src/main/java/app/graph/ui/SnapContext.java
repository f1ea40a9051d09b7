package app.graph.ui;

/**
 * The context a snap constraint works in.
 */
class SnapContext {
}
