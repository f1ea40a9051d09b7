package app.graph.ui;

/**
 * The snap constraints of a dragged bend, one for mostly horizontal and one for mostly vertical
 * moves.
 */
class BendInfo {

  private final SnapConstraint horizontal;
  private final SnapConstraint vertical;

  BendInfo(SnapConstraint horizontal, SnapConstraint vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  /**
   * The horizontal constraint when the offset runs at least as far in x as in y, else the vertical
   * one.
   */
  SnapConstraint constraintFor(double dx, double dy) {
    // Ties go horizontal: (3, -3) gives horizontal and (2, 5) gives vertical.
    return Math.abs(dx) >= Math.abs(dy) ? horizontal : vertical;
  }
}
