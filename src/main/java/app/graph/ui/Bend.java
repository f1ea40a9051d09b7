package app.graph.ui;

/**
 * A bend point of an edge path.
 */
public class Bend
{
  /**
   * The path this bend belongs to.
   */
  final EdgePath path;
  private final double x;
  private final double y;
  /** Marked bends count as reachable and are painted highlighted. */
  boolean enabled;

  /**
   * The coordinates are fixed for the bend's lifetime.
   */
  public Bend(EdgePath path, double x, double y)
  {
    this.path = path;
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return this.x;
  }

  public double getY()
  {
    return this.y;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  /** Marks or unmarks the bend. */
  public void setEnabled(boolean enabled)
  {
    // Only changes the mark; the bend is not repainted here.
    this.enabled = enabled;
  }
}
