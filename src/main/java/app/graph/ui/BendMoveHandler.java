/*
 * Snaps a dragged bend point through EdgeLayout.snapBendPoint, using a constraint that BendInfo
 * picks from the distance moved since the drag began. constrain moves the point to the snapped
 * position, and isConstrained reports whether a position already sits on its snap target.
 */
package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

class BendMoveHandler extends SnapConstraint{

  private final BendInfo bendInfo;
  private final EdgeLayout realizer;
  private final Coordinate initialCoord;


  BendMoveHandler(EdgeLayout realizer, double coordResolution, SnapContext ctx, Coordinate initialCoordinates, BendInfo bendInfo){

    super(coordResolution, ctx);

    this.realizer = realizer;
    this.initialCoord = initialCoordinates;
    this.bendInfo = bendInfo;
  }


  public byte constrain(Coordinate node, Point2D.Double point, byte mask) {

    // The offset from the starting coordinate selects the constraint; for example, a point at
    // (130, 40) dragged from (100, 40) gives dx = 30 and dy = 0.
    double dx = point.x - this.initialCoord.x;
    double dy = point.y - this.initialCoord.y;

    // Dividing by the zoom keeps the snap distance the same on screen: a distance of 10 at zoom 2
    // becomes 5 in graph coordinates.
    Coordinate snapped = EdgeLayout.snapBendPoint(this.realizer, point.x, point.y, EdgeLayout.getSnapDistance(this.realizer) / this.realizer.view.getZoom(), this.realizer.snapSettings, this.bendInfo.constraintFor(dx, dy));
    int result = 0;
    if (point.x != snapped.x || point.y != snapped.y) {
      // 3 sets both the x bit (1) and the y bit (2); the incoming mask is not merged in, and 0
      // means the point was left where it was.
      result = 3;
      point.x = snapped.x;
      point.y = snapped.y;
    }
    return (byte) result;
  }


  public boolean isConstrained(Coordinate node, Coordinate current, byte mask) {

    double dx = current.x - this.initialCoord.x;
    double dy = current.y - this.initialCoord.y;

    Coordinate snapped = EdgeLayout.snapBendPoint(this.realizer, current.x, current.y, EdgeLayout.getSnapDistance(this.realizer) / this.realizer.view.getZoom(), this.realizer.snapSettings, this.bendInfo.constraintFor(dx, dy));

    return snapped.equals(current);
  }
}
