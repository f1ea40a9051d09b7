package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

/**
 * Pins one axis to a fixed value, x when fixX is set and y otherwise, and marks that axis bit in
 * the mask (1 for x, 2 for y).
 */
class ConstrainedMoveHandler extends SnapConstraint{

  private final boolean fixX;
  private final double coordinate;

  public ConstrainedMoveHandler(double coordResolution, SnapContext ctx, boolean fixX, double coordinate, Object obj){

    super(coordResolution, ctx, obj);
    this.fixX = fixX;
    this.coordinate = coordinate;
  }

  public byte constrain(Coordinate node, Point2D.Double point, byte mask) {
    if(this.fixX){
      point.x = this.coordinate;
      return (byte) (mask | 0x1);
    }

    point.y = this.coordinate;
    return (byte) (mask | 0x02);
  }


  /**
   * Exact comparison, so the constrained axis must equal the stored value bit for bit.
   */
  public boolean isConstrained(Coordinate node, Coordinate current, byte mask) {
    if(this.fixX){
      return current.x == this.coordinate;
    }

    return current.y == this.coordinate;
  }
}
