/*
 * Holds an immutable point whose fields are public and final, so reading them directly matches the
 * getters.
 */
package app.graph.geom;

/**
 * An immutable point in world coordinates with value equality.
 */
public class Coordinate {

  public final double x;
  public final double y;

  public Coordinate( final double x, final double y ) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public boolean equals( final Object o ) {
    if ( !( o instanceof Coordinate ) ) {
      return false;
    }
    final Coordinate c = (Coordinate) o;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching what
    // Double.hashCode gives.
    return Double.compare( x, c.x ) == 0 && Double.compare( y, c.y ) == 0;
  }

  public int hashCode() {
    return 31 * Double.hashCode( x ) + Double.hashCode( y );
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
