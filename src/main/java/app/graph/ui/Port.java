package app.graph.ui;

/**
 * An end point of an edge, held as an offset from the center of its node layout.
 */
public class Port
{
  private final EdgeLayout edge;
  private double dx;
  private double dy;
  /** Marked ports make their node count as reachable. */
  boolean enabled;

  /** Creates a port at the center of owner and adds it to owner's ports. */
  Port(EdgeLayout edge, NodeLayout owner)
  {
    this.edge = edge;
    // dx and dy start at 0, so a new port sits at the owner's center; the edge is not refreshed
    // here.
    owner.ports.add(this);
  }

  public EdgeLayout getEdgeLayout()
  {
    return this.edge;
  }

  /** Sets the offsets from the node center and refreshes the edge. */
  public void setOffsets(double dx, double dy)
  {
    this.dx = dx;
    this.dy = dy;
    // The refresh follows both stores, so the edge sees the two new offsets together.
    this.edge.refresh();
  }

  public double getOffsetX()
  {
    return this.dx;
  }

  public double getOffsetY()
  {
    return this.dy;
  }

  /** The x coordinate of the port on the given node layout. */
  public double getX(NodeLayout owner)
  {
    // owner should be the layout this port was added to; for example, center x 100 and dx -15 give
    // 85.
    return owner.getCenterX() + this.dx;
  }

  /** The y coordinate of the port on the given node layout. */
  public double getY(NodeLayout owner)
  {
    return owner.getCenterY() + this.dy;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }
}
