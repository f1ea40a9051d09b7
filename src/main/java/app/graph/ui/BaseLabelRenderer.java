package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;

import javax.swing.JComponent;

import app.graph.geom.Coordinate;

/**
 * Base of the label renderers: a subclass configures a Swing component for a label's content and
 * this class places and paints it at the label's location.
 */
public abstract class BaseLabelRenderer {

  /**
   * Returns the component that shows <code>content</code>, configured and sized for it.
   */
  protected abstract JComponent createComponent(LabelContent content);

  /**
   * Returns the offset {dx, dy} of the text from the label location. Aligned content starts its
   * text inside its insets; other content at the location itself. The font context serves
   * renderers that measure glyphs; the offset here needs none.
   */
  double[] measure(LabelContent content, FontRenderContext fontContext) {
    // Both offsets stay 0 for content that is not aligned.
    double[] deltas = new double[2];
    if (content instanceof AlignedLabelContent) {
      Insets insets = ((AlignedLabelContent) content).getInsets();
      if (insets == null) {
        insets = LabelContent.DEFAULT_INSETS;
      }
      deltas[0] = insets.left;
      deltas[1] = insets.top;
    }
    return deltas;
  }

  /**
   * Replaces the offsets in <code>deltas</code> by the width and height of the text, that is the
   * size of the component configured for <code>content</code>.
   */
  void adjustBounds(LabelContent content, double[] deltas) {
    // Each call builds the component anew from the content.
    JComponent component = createComponent(content);
    deltas[0] = component.getWidth();
    deltas[1] = component.getHeight();
  }

  /**
   * Paints the label's text at its location plus the text offset.
   */
  public void paint(Graphics2D g, LabelContent content) {
    double[] deltas = measure(content, g.getFontRenderContext());
    JComponent component = createComponent(content);
    Coordinate location = content.getLocation();
    // The copy keeps translate off the caller's graphics; finally disposes it even when painting
    // fails.
    Graphics2D cg = (Graphics2D) g.create();
    try {
      // With location (10, 20), left inset 4 and top inset 2, the component paints from (14, 22).
      cg.translate(location.getX() + deltas[0], location.getY() + deltas[1]);
      component.paint(cg);
    } finally {
      cg.dispose();
    }
  }
}
