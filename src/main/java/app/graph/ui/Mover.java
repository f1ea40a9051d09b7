package app.graph.ui;

import app.graph.geom.Coordinate;

/**
 * Moves something with the mouse: mouse coordinates are mapped into the world by adding the
 * world coordinate of the mover's origin.
 */
public class Mover {

  private final Coordinate origin;
  final byte modifiers;
  /** The world point of the last move, null before the first. */
  Coordinate position;

  public Mover(Coordinate location, byte modifiers) {
    this.origin = location;
    this.modifiers = modifiers;
  }

  /**
   * Only an offset is added, with no scaling between mouse and world units.
   */
  double mapX(double x) {
    return this.origin.getX() + x;
  }

  double mapY(double y) {
    return this.origin.getY() + y;
  }

  /** Moves to the given mouse point; subclasses move their target there. */
  public void moveTo(double x, double y) {
    // For example, origin (100, 50) and mouse point (5, 7) give position (105, 57).
    this.position = new Coordinate(mapX(x), mapY(y));
  }
}
