package app.graph.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;

import app.graph.geom.Coordinate;

/**
 * Label content that is aligned to a node: the placement tells whether the text is widened (1),
 * heightened (2) or both (3) to the node's size less the insets and the icon.
 */
public class AlignedLabelContent extends LabelContent {
  /**
   * Placement is a bit set: 1 widens, 2 heightens, and 3 is 1 | 2, which does both.
   */
  byte placement;
  private final NodeLayout nodeLayout;
  /**
   * Null means LabelContent.DEFAULT_INSETS is used.
   */
  private Insets insets;
  private Icon icon;
  /**
   * A byte, so the gap is at most 127.
   */
  private byte iconTextGap;
  private byte iconPosition;

  public AlignedLabelContent(String text, Font font, Color foreground, Color background, Coordinate location,
                             NodeLayout nodeLayout, byte placement) {
    super(text, font, foreground, background, location);
    this.nodeLayout = nodeLayout;
    this.placement = placement;
  }

  /**
   * A null value stands for {@link LabelContent#DEFAULT_INSETS}.
   */
  public void setInsets(Insets insets) {
    this.insets = insets;
  }

  /**
   * Sets the icon shown with the text, the gap between them and the icon's position (2 above or
   * below the text, 8 and 16 beside it).
   */
  public void setIcon(Icon icon, byte iconTextGap, byte iconPosition) {
    // The three values are set together; a later call replaces all of them.
    this.icon = icon;
    this.iconTextGap = iconTextGap;
    this.iconPosition = iconPosition;
  }

  NodeLayout getNodeLayout() {
    return nodeLayout;
  }

  Insets getInsets() {
    return insets;
  }

  Icon getIcon() {
    return icon;
  }

  byte getIconTextGap() {
    return iconTextGap;
  }

  byte getIconPosition() {
    return iconPosition;
  }
}
