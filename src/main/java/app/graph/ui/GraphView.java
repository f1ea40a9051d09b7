package app.graph.ui;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComponent;

/**
 * A view of one graph: a canvas component that paints the graph's node frames and edge paths
 * scaled by the zoom, plus the controllers registered on it.
 */
public class GraphView {

  /**
   * The views in use, so that events and graphs can find their views; a view whose canvas is
   * gone is dropped.
   */
  private static final Set views = Collections.newSetFromMap(new WeakHashMap());

  private final Graph graph;
  private final JComponent canvas;
  private final List controllers = new ArrayList();
  private double zoom = 1.0;
  private final PathRenderer painter = new PathPainter();

  public GraphView(Graph graph) {
    this.graph = graph;
    this.canvas = new JComponent() {
      protected void paintComponent(Graphics g) {
        paintGraph((Graphics2D) g);
      }
    };
    // The set holds views weakly, so a view referenced nowhere else drops out of forSource and
    // updateViews.
    views.add(this);
  }

  /** Returns the view whose canvas component is the given event source, null if there is none. */
  public static GraphView forSource(Object source) {
    for (Iterator it = views.iterator(); it.hasNext();) {
      GraphView view = (GraphView) it.next();
      // Compares by identity with the canvas component.
      if (view.canvas == source) return view;
    }
    return null;
  }

  /** Repaints every view of the given graph. */
  static void updateViews(Graph graph) {
    for (Iterator it = views.iterator(); it.hasNext();) {
      GraphView view = (GraphView) it.next();
      if (view.graph == graph) view.canvas.repaint();
    }
  }

  public Graph getGraph() {
    return this.graph;
  }

  public JComponent getCanvasComponent() {
    return this.canvas;
  }

  public double getZoom() {
    return this.zoom;
  }

  /**
   * Zooms in when the wheel direction (negative) equals the natural direction and out otherwise.
   * Each of the |amount| steps is 50% for block scrolling, 10% for unit scrolling, and a fifth
   * of that when the modifiers match.
   */
  public void handleWheel(int amount, boolean block, boolean modifierMatch, boolean natural, boolean negative) {
    // Block, no modifier, amount 2: factor = 1.5^2 = 2.25. Unit with modifier, amount 3: factor =
    // 1.02^3, about 1.061.
    double step = block ? 0.5 : 0.1;
    if (modifierMatch) step = step / 5;
    // Zooming out divides by the same factor, so in and out by the same amount returns to the same
    // zoom; amount 0 leaves it as is. The zoom has no bounds.
    double factor = Math.pow(1 + step, Math.abs(amount));
    if (negative == natural) {
      this.zoom = this.zoom * factor;
    } else {
      this.zoom = this.zoom / factor;
    }
    this.canvas.repaint();
  }

  public void setViewCursor(Cursor cursor) {
    this.canvas.setCursor(cursor);
  }

  public void addController(ViewController c) {
    this.controllers.add(c);
  }

  public Iterator getControllers() {
    return this.controllers.iterator();
  }

  /** Draws each node layout's frame and each edge through a PathPainter, scaled by the zoom. */
  void paintGraph(Graphics2D g) {
    // A copy, so the scale and color do not leak into the component's Graphics; it is disposed at
    // the end.
    Graphics2D g2 = (Graphics2D) g.create();
    // The scale applies to stroke widths as well as coordinates.
    g2.scale(this.zoom, this.zoom);
    g2.setColor(java.awt.Color.black);
    for (int i = 0; i < this.graph.nodeCount(); i++) {
      g2.draw(this.graph.getNodeLayout(this.graph.nodeAt(i)).getBoundingBox());
    }
    // Edges are drawn after the node frames, so they lie on top.
    for (int i = 0; i < this.graph.edgeCount(); i++) {
      EdgeLayout el = this.graph.getEdgeLayout(this.graph.edgeAt(i));
      this.painter.paint(el, el.getPathModel(), el.getPath(), g2, el.isSelected());
    }
    g2.dispose();
  }
}
