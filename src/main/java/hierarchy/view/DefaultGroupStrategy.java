package hierarchy.view;

import app.base.NodeCursor;
import app.geom.Insets2D;
import app.graph.ui.Graph;

import java.awt.geom.Rectangle2D;

/**
 * Gives a collapsed group its minimum size and fits an expanded auto-layout group around its
 * children plus its node and label insets, never below the minimum size.
 */
class DefaultGroupStrategy implements GroupStrategy {

  public void layoutGroup( final GroupNodeRealizer gnr ) {
    // The frame is written with setLocation/setSize: setBounds would run the layouter again.
    // Cleared first: the edges that the frame setters refresh read the bounding box, which would
    // run the layouter again while the group is dirty.
    gnr.setDirty( false );
    final Graph graph = gnr.getGraph();
    // A collapsed group keeps its location and only takes the minimum size.
    if ( gnr.isCollapsed() ) {
      gnr.setSize( gnr.getMinWidth(), gnr.getMinHeight() );
    } else if ( GroupNodeRealizer.peekAutoLayout( gnr ) && graph != null && graph.getHierarchy() != null ) {
      // Stays null without children; then the expanded frame is left as it is.
      Rectangle2D union = null;
      for ( NodeCursor nc = graph.getHierarchy().getChildren( gnr.getNode() ); nc.isValid(); nc.next() ) {
        final Rectangle2D bounds = graph.getNodeLayout( nc.current() ).getBoundingBox();
        if ( union == null ) {
          // Cloned so the union never writes into a child's own bounding box.
          union = ( Rectangle2D ) bounds.clone();
        } else {
          // With union as destination the rectangle grows in place.
          Rectangle2D.union( union, bounds, union );
        }
      }
      if ( union != null ) {
        final Insets2D nodeInsets = gnr.getNodeInsets();
        final Insets2D labelInsets = gnr.getLabelInsets();
        final double left = nodeInsets.left + labelInsets.left;
        final double top = nodeInsets.top + labelInsets.top;
        // Example: union 50 wide, node insets 5 left and 5 right, label insets 10 left and 0 right
        // give left 15 and w 70.
        final double w = union.getWidth() + left + nodeInsets.right + labelInsets.right;
        final double h = union.getHeight() + top + nodeInsets.bottom + labelInsets.bottom;
        // Shifted by the left and top insets so the children sit inside them.
        gnr.setLocation( union.getX() - left, union.getY() - top );
        // The location is not changed when the minimum wins, so any extra size goes to the right
        // and down.
        gnr.setSize( Math.max( w, gnr.getMinWidth() ), Math.max( h, gnr.getMinHeight() ) );
      }
    }
  }
}
