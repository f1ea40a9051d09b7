/*
 * Paints edges into a shared 240 by 120 RGB image and reads single pixels to check PathPainter.
 * Checks cover the selection highlight under the line, restoring the caller's stroke and paint,
 * straight-line mode under a detail-threshold hint, highlighting of marked bends, and target
 * arrows. edge() builds the same horizontal two-node edge every time. graphics() clears the image
 * to white before each paint, so each check sees only the latest painting.
 */
package app.graph.ui;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import org.junit.Test;

import runtime.reflection.Node;

public class PathPainterTest {

  private static final int WHITE = Color.WHITE.getRGB();
  private static final int BLACK = Color.BLACK.getRGB();
  /**
   * Cast to Color so the selection paint can be compared with raw pixel values.
   */
  private static final int HIGHLIGHT = ((Color) EdgeLayout.getSelectionPaint()).getRGB();

  private final BufferedImage image = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);

  /** A horizontal edge at y = 30 from a node at x 0..20 to a node at x 200..220. */
  private static EdgeLayout edge(float width) {
    Graph graph = new Graph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    graph.getNodeLayout(a).setLocation(0, 20);
    graph.getNodeLayout(b).setLocation(200, 20);
    graph.getNodeLayout(a).setSize(20, 20);
    graph.getNodeLayout(b).setSize(20, 20);
    EdgeLayout e = graph.getEdgeLayout(graph.createEdge(a, b));
    e.setLineStroke(new BasicStroke(width));
    return e;
  }

  private Graphics2D graphics() {
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 240, 120);
    // Pure stroke control keeps drawn pixels on the exact geometry that the single-pixel checks
    // rely on.
    g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    return g;
  }

  private void paint(EdgeLayout e, boolean selected) {
    e.setSelected(selected);
    // Each call takes a fresh graphics, which wipes the previous painting first.
    new PathPainter().paint(e, e.getPathModel(), e.getPath(), graphics(), selected);
  }

  @Test
  public void paintDrawsHighlightAndLineAndKeepsTheGraphics() {
    EdgeLayout e = edge(3);
    Graphics2D g = graphics();
    Stroke stroke = new BasicStroke(7);
    g.setStroke(stroke);
    g.setPaint(Color.GREEN);
    e.setSelected(true);
    new PathPainter().paint(e, e.getPathModel(), e.getPath(), g, true);
    assertSame(stroke, g.getStroke());
    assertEquals(Color.GREEN, g.getPaint());
    // A 3-wide line at y 30 covers 28.5..31.5, so y 27 can only be colored by the wider highlight.
    assertEquals(HIGHLIGHT, image.getRGB(100, 27));
    assertEquals(BLACK, image.getRGB(100, 30));

    paint(e, false);
    // Unselected, nothing is drawn beside the line, so y 27 stays white.
    assertEquals(WHITE, image.getRGB(100, 27));
    assertEquals(BLACK, image.getRGB(100, 30));
  }

  @Test
  public void thinnerEdgeStrokeGetsTheDefaultHighlightStroke() {
    assertEquals(2.0f, ((BasicStroke) EdgeLayout.getSelectionStroke()).getLineWidth(), 0);
    paint(edge(1.5f), true);
    // A 2-wide highlight centred on y 30 covers 29..31, leaving y 28 and y 32 white.
    assertEquals(WHITE, image.getRGB(100, 28));
    assertEquals(WHITE, image.getRGB(100, 32));
  }

  @Test
  public void straightLineModePaintsThroughTheBends() {
    EdgeLayout e = edge(1);
    e.addBend(110, 90, null, 1);
    Graphics2D g = graphics();
    assertFalse(RenderHints.isStraightLineMode(g));
    // A threshold of 2 at identity scale turns straight-line mode on; scaling by 3 below turns it
    // off again.
    g.setRenderingHint(RenderHints.PAINT_DETAIL_THRESHOLD, Double.valueOf(2));
    assertTrue(RenderHints.isStraightLineMode(g));
    new PathPainter().paintPath(e, e.getPathModel(), e.getPath(), g, false);
    // Source centre (10, 30) to bend (110, 90) has midpoint (60, 60); bend to target centre (210,
    // 30) has midpoint (160, 60); the unbent line at (110, 30) stays white.
    assertEquals(BLACK, image.getRGB(60, 60));
    assertEquals(BLACK, image.getRGB(110, 90));
    assertEquals(BLACK, image.getRGB(160, 60));
    assertEquals(WHITE, image.getRGB(110, 30));
    g.scale(3, 3);
    assertFalse(RenderHints.isStraightLineMode(g));
  }

  @Test
  public void selectedEdgeHighlightsOnlyMarkedBends() {
    EdgeLayout e = edge(1);
    // Only the bend enabled below is highlighted; the second bend at (160, 80) stays white.
    Bend marked = e.addBend(60, 80, null, 1);
    e.addBend(160, 80, marked, 1);
    marked.setEnabled(true);
    new PathPainter().paintBends(e, e.getPathModel(), e.getPath(), graphics(), true);
    assertEquals(HIGHLIGHT, image.getRGB(60, 80));
    assertEquals(WHITE, image.getRGB(160, 80));
  }

  @Test
  public void targetArrowIsPaintedAtTheTargetEnd() {
    EdgeLayout e = edge(1);
    ArrowType[] types = {ArrowType.NONE, ArrowType.DOT_ARROW, ArrowType.WHITE_DELTA};
    for (int i = 0; i < types.length; i++) {
      e.setTargetArrow(types[i]);
      paint(e, false);
      int marked = 0;
      // Scans x 176..200, y 18..27, just above the line before the target node's left side, where
      // an arrow head would show.
      for (int x = 176; x <= 200; x++) {
        for (int y = 18; y < 28; y++) {
          marked += image.getRGB(x, y) == WHITE ? 0 : 1;
        }
      }
      assertEquals(types[i] != ArrowType.NONE, marked > 0);
    }
    assertEquals(200, e.getTargetArrowPoint().getX(), 0);
    // After the last arrow type, the path stops at x 184, 16 short of the arrow point at 200.
    assertEquals(184, e.getPath().getCurrentPoint().getX(), 0.001);
  }
}
