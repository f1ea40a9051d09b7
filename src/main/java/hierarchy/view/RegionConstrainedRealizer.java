/*
 * Realizer whose location check is decided entirely by the RegionConstraints it was built with.
 */
package hierarchy.view;

import app.graph.ui.NodeLayout;
import app.graph.ui.RelativeCoordinates;

/**
 * Delegates the location check to a {@link RegionConstraints} instance.
 */
class RegionConstrainedRealizer extends RegionRealizerBase {

  private final RegionConstraints constraints;

  RegionConstrainedRealizer( final RegionConstraints constraints, final NodeLayout layout, final RelativeCoordinates relativeCoordinates ) {
    super( layout, relativeCoordinates );

    this.constraints = constraints;
  }

  protected boolean isValidLocation( final NodeLayout layout, final double x, final double y ) {
    // Whatever the constraints report for this layout and point is returned unchanged.
    return constraints.isLocationAllowed( layout, x, y );
  }

}
