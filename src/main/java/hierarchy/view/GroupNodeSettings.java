package hierarchy.view;

import app.geom.Insets2D;

/**
 * Provides group node specific settings for group node realizers.
 */
public interface GroupNodeSettings {

  /**
   * Returns if this group node is collapsed.
   *
   * @return <code>true</code> if this group node is collapsed;<code>false</code> otherwise.
   */
  boolean isCollapsed();

  /**
   * Sets the current margin values that describe the space between area used by the
   * children of this node and the node border.
   *
   * @param insets the node insets.
   */
  void setNodeInsets( Insets2D insets );

  /**
   * Returns the margin between the children area and the node border.
   */
  Insets2D getNodeInsets();

  /**
   * Sets the label insets of the group node.
   *
   * @param insets the label insets.
   */
  void setLabelInsets( Insets2D insets );

  /**
   * Returns the label insets of the group node.
   */
  Insets2D getLabelInsets();

  /**
   * Specifies whether or not the group node is collapsed.
   *
   * @param collapse <code>true</code> the corresponding group node will be collapsed.
   *                 Otherwise <code>false</code>.
   */
  void setCollapsed( final boolean collapse );
}
