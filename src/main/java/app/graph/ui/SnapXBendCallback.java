/*
 * Snaps a bend's x coordinate to the BendAligner's anchor. constrain sets x, adds bit 1 to the
 * flags and records in snapped whether that bit was still clear, meaning this callback made the
 * snap.
 */
package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

class SnapXBendCallback extends SnapConstraint {

  private final BendAligner aligner;
  boolean snapped;

  SnapXBendCallback(BendAligner aligner, double dist, SnapContext ctx){
    super(dist, ctx);
    this.aligner = aligner;
  }

  public boolean isConstrained(Coordinate pt, Coordinate refPoint, byte flags) {
    // Held only when x lies exactly on the anchor and y differs from it.
    return this.snapped && refPoint.x == this.aligner.getAnchor().x && refPoint.y != this.aligner.getAnchor().y;
  }

  public byte constrain(Coordinate node, Point2D.Double point, byte flags) {
    this.snapped = (flags & 0x1) == 0;
    point.x = this.aligner.getAnchor().x;
    return (byte) (flags | 0x1);
  }
}
