package hierarchy.view;

import app.geom.Insets2D;

import java.awt.geom.Rectangle2D;

/**
 * Provides the bounds, the insets and the collapsed state of a node.
 */
public interface NodeBoundsProvider {
  /**
   * Sets the collapsed flag.
   *
   * @param collapsed <code>true</code> if the corresponding node is in the
   *                  collapsed state; <code>false</code> otherwise.
   */
  void setCollapsed( final boolean collapsed );

  /**
   * Specifies if the underlying group node is in the collapsed or expanded state.
   *
   * @return <code>true</code> if the node is collapsed,<code>false</code> otherwise.
   */
  boolean isCollapsed();

  /**
   * Returns the bounds of the node.
   *
   * @return the bounds of the node.
   */
  Rectangle2D getBounds();

  /**
   * Sets the insets for the node.
   */
  void setInsets( Insets2D insets );

  /**
   * Returns the insets associated with this node.
   */
  Insets2D getInsets();
}
