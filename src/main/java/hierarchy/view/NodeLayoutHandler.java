package hierarchy.view;

import app.geom.Insets2D;

import java.awt.geom.Rectangle2D;

/**
 * Provides the collapsed state, the current frame and the node insets of a group realizer.
 */
class NodeLayoutHandler implements NodeBoundsProvider {

  private final GroupNodeRealizer realizer;

  NodeLayoutHandler( final GroupNodeRealizer realizer ) {
    this.realizer = realizer;
  }

  /**
   * Delegates to the realizer; the handler keeps no state of its own.
   */
  public void setCollapsed( final boolean collapsed ) {
    realizer.setCollapsed( collapsed );
  }

  public boolean isCollapsed() {
    return realizer.isCollapsed();
  }

  /**
   * The frame as it is, without laying out a dirty group.
   */
  public Rectangle2D getBounds() {
    // Reads the stored frame fields directly; the height comes from peekBoundsHeightAlt.
    return new Rectangle2D.Double( GroupNodeRealizer.peekBoundsX( realizer ), GroupNodeRealizer.peekBoundsY( realizer ),
        GroupNodeRealizer.peekBoundsWidth( realizer ), GroupNodeRealizer.peekBoundsHeightAlt( realizer ) );
  }

  public void setInsets( final Insets2D insets ) {
    realizer.setNodeInsets( insets );
  }

  public Insets2D getInsets() {
    return realizer.getNodeInsets();
  }
}
