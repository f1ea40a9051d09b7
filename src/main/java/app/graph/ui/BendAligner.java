package app.graph.ui;

import app.graph.geom.Coordinate;

/**
 * Aligns bends with an anchor point.
 */
class BendAligner {

  private final Coordinate anchor;

  /**
   * Bends are aligned to this fixed point.
   */
  BendAligner(Coordinate anchor) {
    this.anchor = anchor;
  }

  Coordinate getAnchor() {
    return anchor;
  }
}
