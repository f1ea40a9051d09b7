/*
 * Tests view helpers: mouse-wheel zoom, the circle overlay painter, TargetMover's port offsets,
 * and the marker configurator registry. wheel() builds wheel events at (5, 5) with a scroll amount
 * of 3, varying source, modifiers, scroll type and rotation. Zoom checks compare against 1.0 and
 * against the one-step value in, so steps must be exactly reversible.
 */
package app.graph.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.Test;

import app.graph.geom.Coordinate;
import runtime.reflection.Edge;
import runtime.reflection.Node;

public class ViewTest {

  private static MouseWheelEvent wheel(Component source, int modifiers, int type, int rotation) {
    return new MouseWheelEvent(source, MouseWheelEvent.MOUSE_WHEEL, 0L, modifiers, 5, 5, 0, false,
        type, 3, rotation);
  }

  @Test
  public void wheelOnCanvasZoomsView() {
    GraphView view = new GraphView(new Graph());
    MouseWheelZoomHandler handler = new MouseWheelZoomHandler();
    handler.install(view);
    Component canvas = view.getCanvasComponent();
    MouseWheelEvent up = wheel(canvas, 0, MouseWheelEvent.WHEEL_UNIT_SCROLL, -1);
    MouseWheelEvent down = wheel(canvas, 0, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1);

    // Dispatching on the canvas reaches the installed handler; a rotation of -1 zooms in.
    canvas.dispatchEvent(up);
    double in = view.getZoom();
    assertTrue(in > 1.0);
    canvas.dispatchEvent(down);
    // One step down after one step up returns exactly to 1.0.
    assertEquals(1.0, view.getZoom(), 1e-9);
    canvas.dispatchEvent(down);
    assertTrue(view.getZoom() < 1.0);

    // invertScroll reverses the direction
    handler.setInvertScroll(true);
    // Starting one step below 1.0, two inverted downs each zoom in, landing one step above 1.0;
    // the next non-inverted down returns to 1.0.
    canvas.dispatchEvent(down);
    canvas.dispatchEvent(down);
    assertEquals(in, view.getZoom(), 1e-9);
    handler.setInvertScroll(false);
    canvas.dispatchEvent(down);

    // a matching modifier (mask 1 = shift) gives a finer step, block scrolling a larger one
    handler.uninstall(view);
    handler.mouseWheelMoved(wheel(canvas, InputEvent.SHIFT_DOWN_MASK, MouseWheelEvent.WHEEL_UNIT_SCROLL, -1));
    double fine = view.getZoom();
    // A shift-modified step zooms less than an unmodified one; the next call undoes it to 1.0.
    assertTrue(fine > 1.0 && fine < in);
    handler.mouseWheelMoved(wheel(canvas, InputEvent.SHIFT_DOWN_MASK, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1));
    handler.mouseWheelMoved(wheel(canvas, 0, MouseWheelEvent.WHEEL_BLOCK_SCROLL, -1));
    // A block scroll steps further than a unit scroll, and its reverse returns to 1.0.
    assertTrue(view.getZoom() > in);
    handler.mouseWheelMoved(wheel(canvas, 0, MouseWheelEvent.WHEEL_BLOCK_SCROLL, 1));
    assertEquals(1.0, view.getZoom(), 1e-9);

    // an event from a component that is no view's canvas changes nothing
    handler.mouseWheelMoved(wheel(new JPanel(), 0, MouseWheelEvent.WHEEL_UNIT_SCROLL, -1));
    assertEquals(1.0, view.getZoom(), 1e-9);
  }

  @Test
  public void circleOverlayPaintsAroundNode() {
    Graph graph = new Graph();
    Node node = graph.createNode();
    graph.getNodeLayout(node).setCenter(100, 100);
    CircleOverlayPainter painter = new CircleOverlayPainter(new GraphView(graph));
    painter.setNode(node);
    BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();

    // default: black rings of diameter 100, 200, ... on the painter's white background
    painter.paint(g, 0, 0, 200, 200);
    assertEquals(Color.black.getRGB(), img.getRGB(150, 100));
    assertEquals(Color.black.getRGB(), img.getRGB(100, 0));
    assertEquals(Color.white.getRGB(), img.getRGB(100, 100));
    assertEquals(Color.white.getRGB(), img.getRGB(125, 100));

    // two colors: radii 20 and 40 filled from red (inner) to blue (outer)
    painter.setColors(Color.red, Color.blue);
    painter.addRadii(1, 20);
    painter.paint(g, 0, 0, 200, 200);
    assertEquals(Color.red.getRGB(), img.getRGB(100, 100));
    // (130, 100) is 30 from the centre, between radius 20 and 40, so it gets blue; at 50 it is
    // white.
    assertEquals(Color.blue.getRGB(), img.getRGB(130, 100));
    assertEquals(Color.white.getRGB(), img.getRGB(150, 100));
    g.dispose();
  }

  @Test
  public void targetMoverSetsOffsetsFromItsEndsCenter() {
    Graph graph = new Graph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    graph.getNodeLayout(a).setCenter(100, 50);
    graph.getNodeLayout(b).setCenter(300, 200);
    Edge e = graph.createEdge(a, b);
    EdgeLayout edge = graph.getEdgeLayout(e);

    // the mover's origin (10, 0) maps mouse (110, 80) to world (120, 80)
    new TargetMover(edge.getSourcePort(), new Coordinate(10, 0), (byte) 0).moveTo(110, 80);
    assertEquals(20.0, edge.getSourcePort().getOffsetX(), 1e-9);
    assertEquals(30.0, edge.getSourcePort().getOffsetY(), 1e-9);

    new TargetMover(edge.getTargetPort(), new Coordinate(10, 0), (byte) 0).moveTo(110, 80);
    // The same world point minus target centre (300, 200) gives (-180, -120).
    assertEquals(-180.0, edge.getTargetPort().getOffsetX(), 1e-9);
    assertEquals(-120.0, edge.getTargetPort().getOffsetY(), 1e-9);
  }

  @Test
  public void configurationAppliedToMarker() {
    NodePortConfigurator configurator = Marker.getConfigurator();
    // Empty implementations, used only to check that get returns the same instances.
    P9 p9 = new P9() {};
    SN sn = new SN() {};
    Map parts = configurator.createMap();
    parts.put(P9.class, p9);
    parts.put(SN.class, sn);
    configurator.register("round", parts);

    Marker marker = new Marker(new NodeLayout());
    // A new marker starts with the configurator's default configuration.
    assertSame(configurator.getDefault(), marker.getConfiguration());
    configurator.apply(marker, "round");
    assertSame(configurator.configs.get("round"), marker.getConfiguration());
    assertTrue(configurator.getNames().contains("round"));
    assertSame(p9, configurator.get("round", P9.class));
    assertSame(sn, configurator.get("round", SN.class));
    // An unregistered part type or unknown name yields null rather than an exception.
    assertNull(configurator.get("round", Rz.class));
    assertNull(configurator.get("square", P9.class));

    try {
      // Applying an unknown name throws with the quoted name in the message and keeps the marker's
      // configuration.
      configurator.apply(marker, "square");
      fail();
    } catch (IllegalArgumentException ex) {
      assertTrue(ex.getMessage().contains("\"square\""));
    }
    assertSame(configurator.configs.get("round"), marker.getConfiguration());
    // Removes the registration this test added.
    configurator.unregister("round");
  }
}
