package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

/**
 * A rule that snaps a moved point. The mask bits mark the axes already fixed: 1 for x, 2 for y.
 */
abstract class SnapConstraint {

  final double resolution;
  final SnapContext context;
  final Object data;

  SnapConstraint(double resolution, SnapContext context) {
    // The data defaults to null.
    this(resolution, context, null);
  }

  /**
   * A mask of 3 (1 | 2) marks both x and y as already fixed.
   */
  SnapConstraint(double resolution, SnapContext context, Object data) {
    this.resolution = resolution;
    this.context = context;
    this.data = data;
  }

  /**
   * Moves the point to where this rule puts it and returns the mask with the axes it fixed.
   */
  public abstract byte constrain(Coordinate node, Point2D.Double point, byte mask);

  /**
   * Tells whether the current point already satisfies this rule.
   */
  public abstract boolean isConstrained(Coordinate node, Coordinate current, byte mask);
}
