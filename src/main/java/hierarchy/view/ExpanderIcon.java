package hierarchy.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A fixed 16 by 16 icon showing a boxed minus sign, as used on an expanded group.
 */
class ExpanderIcon implements Icon {

  /**
   * Paints a collapse icon at the specified location.
   *
   * @param c     The component to use for painting.
   * @param g     The graphics context to use for painting.
   * @param x     The horizontal coordinate.
   * @param y     The vertical coordinate.
   */
  public void paintIcon( final Component c, final Graphics g, final int x, final int y ) {
    // The caller's color is saved here and restored at the end, so painting leaves the Graphics
    // state unchanged.
    final Color oldColor = g.getColor();
    g.setColor( Color.white );
    // The 14 by 14 box at offset 1 leaves a one pixel margin inside the 16 pixel icon size.
    g.fillRect( x+1, y+1, 14, 14 );
    g.setColor( Color.black );

    // draw a minus sign
    g.drawLine( x+4, y+8, x+12, y+8 );
    g.drawRect( x+1, y+1, 14, 14 );

    // set original color
    g.setColor( oldColor );
  }

  /**
   * Returns the icon's width.
   *
   * @return   an <code>int</code> specifying the fixed width of the icon.
   */
  public int getIconWidth() {
    return 16;
  }

  /**
   * Returns the icon's height.
   *
   * @return   an <code>int</code> specifying the fixed height of the icon.
   */
  public int getIconHeight() {
    return 16;
  }
}
