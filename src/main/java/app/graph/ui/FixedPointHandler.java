package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

/**
 * Pins both coordinates to one point, so the returned mask 3 sets the x bit 1 and the y bit 2.
 */
class FixedPointHandler extends SnapConstraint{

  private final EdgeEditor edgeEditor;
  private final Coordinate point;

  FixedPointHandler(EdgeEditor editor, Coordinate point, PointSnapContext ctx){
    super(1.0, ctx);
    this.edgeEditor = editor;
    this.point = point;
  }

  public byte constrain(Coordinate node, Point2D.Double point, byte mask) {
    point.x = this.point.getX();
    point.y = this.point.getY();
    // both coordinates are fixed
    return 3;
  }

  /**
   * Exact equality of both coordinates with the fixed point.
   */
  public boolean isConstrained(Coordinate node, Coordinate current, byte mask) {
    return current.x == this.point.getX() && current.y == this.point.getY();
  }

  EdgeEditor getEdgeEditor() {
    return this.edgeEditor;
  }
}
