package app.graph.ui;

import java.awt.geom.GeneralPath;

/**
 * Route strategy computing the drawn path of an edge from its ports and bends.
 */
public interface PathCalculator
{
  /**
   * Returns the new path of the edge and sets the edge's arrow points.
   */
  GeneralPath calculatePath(EdgePath edge);
}
