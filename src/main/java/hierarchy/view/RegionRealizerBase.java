package hierarchy.view;

import app.graph.ui.NodeLayout;
import app.graph.ui.RelativeCoordinates;

/**
 * Moves of a node layout that a subclass may refuse.
 */
abstract class RegionRealizerBase {

  final NodeLayout layout;
  final RelativeCoordinates relativeCoordinates;

  RegionRealizerBase( final NodeLayout layout, final RelativeCoordinates relativeCoordinates ) {
    this.layout = layout;
    this.relativeCoordinates = relativeCoordinates;
  }

  /**
   * Whether the layout may be placed at (x, y).
   */
  protected abstract boolean isValidLocation( NodeLayout layout, double x, double y );

  /**
   * Moves the layout to (x, y) if that location is valid; returns whether it moved.
   */
  boolean moveTo( final double x, final double y ) {
    // A refused move leaves the layout where it was and changes nothing.
    if ( !isValidLocation( layout, x, y ) ) {
      return false;
    }
    // Moves the layout to (x, y) exactly as given; relativeCoordinates is not consulted here.
    layout.setLocation( x, y );
    return true;
  }
}
