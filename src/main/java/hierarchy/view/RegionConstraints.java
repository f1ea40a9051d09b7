package hierarchy.view;

import Q.P.OJ;
import Q.P.R7;
import Q.P.Sj;
import Q.P.bC;
import app.graph.ui.BasicNodeLayout;
import app.graph.ui.EditHandler;
import app.graph.ui.NodeLayout;

/**
 * Keeps node layouts inside the region of the realizer it was last initialized with.
 */
class RegionConstraints implements OJ, R7, Sj, bC {

  private final EditHandler editHandler;
  private BasicNodeLayout region;

  RegionConstraints( final EditHandler editHandler ) {
    this.editHandler = editHandler;
  }

  /**
   * Keeps a reference, so later changes to the realizer's frame move the allowed region.
   */
  public void initialize( final BasicNodeLayout realizer ) {
    region = realizer;
  }

  /**
   * True when the layout moved to (x, y) lies within the region; any location is allowed before
   * the first initialize.
   */
  boolean isLocationAllowed( final NodeLayout layout, final double x, final double y ) {
    // Example: region at (0, 0) and 100 wide, layout 30 wide: x from 0 to 70 passes and 71 fails;
    // touching an edge counts as inside.
    return region == null
        || ( x >= region.getX() && y >= region.getY()
        && x + layout.getWidth() <= region.getX() + region.getWidth()
        && y + layout.getHeight() <= region.getY() + region.getHeight() );
  }
}
