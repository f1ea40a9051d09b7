package app.graph.ui;

import java.awt.font.FontRenderContext;

import javax.swing.JEditorPane;
import javax.swing.JLabel;

/**
 * The components shared by the label renderers of one thread: a JLabel, an HTML JEditorPane and
 * the font context text is measured with.
 */
class RenderContext {
  /**
   * One context per thread, created on its first get, so threads never share these Swing
   * components.
   */
  private static final ThreadLocal CURRENT = new ThreadLocal() {
    protected Object initialValue() {
      return new RenderContext();
    }
  };

  final JEditorPane editorPane;
  final JLabel label;
  final FontRenderContext fontContext;

  private RenderContext() {
    editorPane = new JEditorPane("text/html", "");
    // Makes the HTML pane use the component's font and foreground where the content sets no style.
    editorPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    label = new JLabel();
    // A null transform means identity; antialiasing and fractional metrics are on for measuring.
    fontContext = new FontRenderContext(null, true, true);
  }

  /**
   * Returns the context of the calling thread, created on its first use.
   */
  static RenderContext current() {
    return (RenderContext) CURRENT.get();
  }
}
