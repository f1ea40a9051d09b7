package app.graph.ui;

/**
 * Snap context for constraints that pin a single point.
 */
class PointSnapContext extends SnapContext {
}
