package app.graph.ui;

/**
 * The offset of a marker from its owner's center.
 */
class LocationParameter {

  /**
   * World offsets added to the owner's center, so (0, 0) places the marker at the center.
   */
  final double dx;
  final double dy;

  LocationParameter(double dx, double dy) {
    this.dx = dx;
    this.dy = dy;
  }
}
