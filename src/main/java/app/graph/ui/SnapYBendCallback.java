/*
 * Snaps a bend's y coordinate to the BendAligner's anchor. constrain sets y, adds bit 2 to the
 * flags and records in snapped whether that bit was still clear, meaning this callback made the
 * snap.
 */
package app.graph.ui;

import java.awt.geom.Point2D;

import app.graph.geom.Coordinate;

class SnapYBendCallback extends SnapConstraint {

  final private BendAligner aligner;
  boolean snapped;

  SnapYBendCallback(BendAligner aligner, double dist, SnapContext ctx) {
    super(dist, ctx);
    this.aligner = aligner;
  }

  public boolean isConstrained(Coordinate pt, Coordinate fixedPt, byte flags) {
    // Held only when y lies exactly on the anchor and x differs from it.
    return this.snapped && fixedPt.x != this.aligner.getAnchor().x && fixedPt.y == this.aligner.getAnchor().y;
  }

  public byte constrain(Coordinate node, Point2D.Double point, byte flags) {
    this.snapped = (flags & 2) == 0;
    point.y = this.aligner.getAnchor().y;
    return (byte) (flags | 2);
  }
}
