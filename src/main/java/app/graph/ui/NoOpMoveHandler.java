/*
 * Leaves points unmoved: constrain returns the mask unchanged, and isConstrained is always false,
 * so no position ever counts as held.
 */
package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

class NoOpMoveHandler extends SnapConstraint{

  NoOpMoveHandler(double coordResolution, SnapContext ctx){
    super(coordResolution, ctx);
  }

  public byte constrain(Coordinate node, Point2D.Double point, byte mask) {
    return mask;
  }

  public boolean isConstrained(Coordinate node, Coordinate current, byte mask) {
    return false;
  }
}
