package app.geom;

/**
 * Margins on the four sides of a rectangle, in double precision.
 */
public class Insets2D {
  public double top;
  public double bottom;
  public double left;
  public double right;

  /**
   * Creates insets; note the order top, bottom, left, right.
   */
  public Insets2D(double top, double bottom, double left, double right) {
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
  }

  /**
   * Copies the given AWT insets.
   */
  public Insets2D(java.awt.Insets insets) {
    // AWT orders its fields top, left, bottom, right; they are reordered here to fit this
    // constructor.
    this(insets.top, insets.bottom, insets.left, insets.right);
  }
}
