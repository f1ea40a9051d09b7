package app.graph.ui;

/**
 * Route strategy doing the bend work of an edge path: creating, connecting, moving and removing
 * the bends held in its path model.
 */
public interface BendHandler
{
  /**
   * Estimated cost of handling the edge with this strategy.
   */
  int estimateCost(EdgePath edge);

  /** Creates a bend at (x, y) and connects it before (side 0) or after anchor. */
  Bend createBend(EdgePath edge, PathModel list, double x, double y, Bend anchor, int side);

  /** Inserts source before (side 0) or after target. */
  void connect(EdgePath edge, PathModel list, Bend source, Bend target, int side);

  /** Inserts a new bend at (x, y) on the segment hit there. */
  Bend insertBend(EdgePath edge, PathModel path, double x, double y);

  /**
   * Called when a bend of the path is moved to (x, y).
   */
  void onMove(EdgePath edge, PathModel list, Bend bend, double x, double y);

  /**
   * Takes the bend out of the path model.
   */
  Bend removeBend(EdgePath edge, PathModel path, Bend bend);
}
