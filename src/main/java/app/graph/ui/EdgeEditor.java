package app.graph.ui;

/**
 * The editor that manages the edges whose points are pinned by a FixedPointHandler.
 */
class EdgeEditor {
}
