/*
 * Holds a width and a height that are fixed when the object is created.
 */
package app.geom;

/**
 * A width and a height.
 */
public class Size {
  private final double width;
  private final double height;

  public Size(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
