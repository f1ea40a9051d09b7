/*
 * Tests HtmlLabelRenderer in label mode (no-argument constructor) and pane mode (JEditorPane
 * constructor). Each test places a label at (10, 20) with a 20-point font, drives the renderer
 * with MouseInfo values from the view "view", and checks the hyperlink events a recording listener
 * collects. Other tests check how aligned contents are sized against their node, insets and icon,
 * that pane mode uses the content's font and colour, and where paint draws the text.
 */
package app.graph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Test;

import app.graph.geom.Coordinate;

public class HtmlLabelRendererTest {
  private static final Font FONT = new Font("Dialog", Font.PLAIN, 20);

  /**
   * Filled by the listener in firing order, so assertEvent can check the events by index.
   */
  private final List events = new ArrayList();
  private final HyperlinkListener listener = new HyperlinkListener() {
    public void hyperlinkUpdate(HyperlinkEvent e) {
      events.add(e);
    }
  };

  private static LabelContent content(String html) {
    // Every content sits at (10, 20), so mouse and pixel coordinates in the tests add 10 and 20 to
    // positions inside the component.
    return new LabelContent(html, FONT, Color.BLACK, Color.WHITE, new Coordinate(10, 20));
  }

  private static MouseInfo mouse(int id, double x, double y) {
    return new MouseInfo("view", id, 0L, 0, x, y, MouseEvent.BUTTON1, 1, false);
  }

  /**
   * Description and URL must both equal href, the content must be the very same object, and the
   * source must be the view name passed to mouse.
   */
  private void assertEvent(int i, HyperlinkEvent.EventType type, String href, LabelContent content) {
    HtmlHyperlinkEvent e = (HtmlHyperlinkEvent) events.get(i);
    assertEquals(type, e.getEventType());
    assertEquals(href, e.getDescription());
    assertEquals(href, e.getURL().toString());
    assertSame(content, e.getContent());
    assertEquals("view", e.getSource());
  }

  @Test
  public void labelModeReportsEnteredExitedAndActivated() {
    HtmlLabelRenderer r = new HtmlLabelRenderer();
    LabelContent c = content("<html><a href='http://example.org/a'>link</a></html>");
    JComponent comp = r.createComponent(c);
    // Mid-point of the component shifted by the label location; the link fills the whole text, so
    // this lands on it.
    double cx = 10 + comp.getWidth() / 2.0;
    double cy = 20 + comp.getHeight() / 2.0;
    r.processMouse(c, mouse(MouseEvent.MOUSE_MOVED, cx, cy), listener);
    // staying on the link and clicking beside it fire nothing
    r.processMouse(c, mouse(MouseEvent.MOUSE_MOVED, cx + 1, cy), listener);
    // (2, 2) lies before the label at (10, 20), so this move fires EXITED and the click there
    // fires nothing, leaving three events in all.
    r.processMouse(c, mouse(MouseEvent.MOUSE_MOVED, 2, 2), listener);
    r.processMouse(c, mouse(MouseEvent.MOUSE_CLICKED, 2, 2), listener);
    r.processMouse(c, mouse(MouseEvent.MOUSE_CLICKED, cx, cy), listener);
    assertEquals(3, events.size());
    assertEvent(0, HyperlinkEvent.EventType.ENTERED, "http://example.org/a", c);
    assertEvent(1, HyperlinkEvent.EventType.EXITED, "http://example.org/a", c);
    assertEvent(2, HyperlinkEvent.EventType.ACTIVATED, "http://example.org/a", c);
  }

  @Test
  public void paneModeForwardsClickAndKeepsNoListener() {
    // Fetched before the renderer is built: a null pane makes it use this shared pane, as
    // assertSame below shows.
    JEditorPane pane = RenderContext.current().editorPane;
    HtmlLabelRenderer r = new HtmlLabelRenderer((JEditorPane) null);
    LabelContent c = content("<html><a href='http://example.org/p'>pane link</a></html>");
    JComponent comp = r.createComponent(c);
    assertSame(pane, comp);
    r.processMouse(c, mouse(MouseEvent.MOUSE_CLICKED, 10 + comp.getWidth() / 2.0, 20 + comp.getHeight() / 2.0), listener);
    assertEquals(1, events.size());
    assertEvent(0, HyperlinkEvent.EventType.ACTIVATED, "http://example.org/p", c);
    // Hyperlink listeners must not stay attached to the shared pane after processMouse.
    assertEquals(0, pane.getHyperlinkListeners().length);
  }

  @Test
  public void alignedContentIsSizedToTheNodeLessInsetsAndIcon() {
    NodeLayout node = new NodeLayout();
    node.setSize(100, 40);
    AlignedLabelContent c = new AlignedLabelContent("<html>x</html>", FONT, Color.BLACK, Color.WHITE,
        new Coordinate(0, 0), node, (byte) 3);
    // A 100 by 40 node less 4 on each side leaves 92 by 32, the least size each renderer must
    // give.
    c.setInsets(new Insets(4, 4, 4, 4));
    HtmlLabelRenderer[] renderers = {new HtmlLabelRenderer(), new HtmlLabelRenderer(new JEditorPane("text/html", ""))};
    for (int i = 0; i < renderers.length; i++) {
      JComponent comp = renderers[i].createComponent(c);
      assertTrue(comp.getWidth() >= 92);
      assertTrue(comp.getHeight() >= 32);
    }
    // an icon beside the text takes its width and the gap from the node's width
    c.setIcon(new ImageIcon(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB)), (byte) 2, (byte) 8);
    JComponent comp = renderers[0].createComponent(c);
    // 100 less 8 of insets less 10 of icon leaves 82, so the gap takes the last 2 of the width.
    assertEquals(80, comp.getWidth());
    assertEquals(32, comp.getHeight());
    // placement 1 widens only; the text keeps its own height
    AlignedLabelContent wide = new AlignedLabelContent("<html>x</html>", FONT, Color.BLACK, Color.WHITE,
        new Coordinate(0, 0), node, (byte) 1);
    comp = renderers[0].createComponent(wide);
    assertEquals(100 - 4, comp.getWidth());
    assertTrue(comp.getHeight() < 40 - 4);
  }

  @Test
  public void oneCharacterLinkFiresEntered() {
    HtmlLabelRenderer r = new HtmlLabelRenderer();
    LabelContent c = content("<html>xy<a href='http://example.org/w'>W</a></html>");
    JComponent comp = r.createComponent(c);
    // the shared label keeps the last link of the thread: leave it first
    r.processMouse(c, mouse(MouseEvent.MOUSE_MOVED, 2, 2), null);
    // Two pixels inside the right edge, at mid-height, is on the single-character link at the end
    // of the text.
    r.processMouse(c, mouse(MouseEvent.MOUSE_MOVED, 10 + comp.getWidth() - 2, 20 + comp.getHeight() / 2.0), listener);
    assertEquals(1, events.size());
    assertEvent(0, HyperlinkEvent.EventType.ENTERED, "http://example.org/w", c);
  }

  @Test
  public void paneModeUsesTheContentsFontAndColor() {
    LabelContent c = new LabelContent("<html><b>Hello</b></html>", new Font("Dialog", Font.PLAIN, 24), Color.RED,
        Color.WHITE, new Coordinate(0, 0));
    HtmlLabelRenderer pane = new HtmlLabelRenderer((JEditorPane) null);
    Dimension label = new HtmlLabelRenderer().createComponent(c).getSize();
    Dimension measured = pane.createComponent(c).getSize();
    // the pane's width has one pixel more: Swing's caret margin of text components
    assertEquals(label.width, measured.width, 1);
    // Heights must match exactly; only the width gets the one-pixel margin.
    assertEquals(label.height, measured.height);
    BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    pane.paint(g, c);
    g.dispose();
    int red = 0;
    for (int x = 0; x < 100; x++) {
      for (int y = 0; y < 40; y++) {
        red += img.getRGB(x, y) == Color.RED.getRGB() ? 1 : 0;
      }
    }
    // More than 100 pure red pixels show the text was drawn in the content's red rather than a
    // default colour.
    assertTrue(red > 100);
  }

  @Test
  public void paintDrawsTheTextAtTheLabelLocation() {
    BufferedImage img = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    // A white ground makes text pixels the only ones whose low byte, the blue channel, drops below
    // 128.
    g.fillRect(0, 0, 200, 80);
    new HtmlLabelRenderer().paint(g, content("<html><b>Text</b></html>"));
    g.dispose();
    int dark = 0;
    for (int x = 0; x < 200; x++) {
      for (int y = 0; y < 80; y++) {
        if ((img.getRGB(x, y) & 0xff) < 128) {
          // Every dark pixel must lie at or beyond the label location (10, 20), and more than 20
          // of them show the text was drawn.
          assertTrue(x >= 10 && y >= 20);
          dark++;
        }
      }
    }
    assertTrue(dark > 20);
  }
}
