package app.graph.ui;

import runtime.reflection.Node;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The frame, label, ports and markers of a node in a {@link Graph}.
 */
public class NodeLayout {

  /** Control-flow switches of the package; they stay false. */
  public static boolean altControlFlow;
  public static boolean alternate;
  public static boolean alternateMode;
  public static boolean legacyMode;

  protected double x;
  protected double y;
  protected double width;
  protected double height;

  private NodeLabel label;
  private Graph graph;
  private Node node;

  /** The ports of the edges at this node; a Port adds itself. */
  List ports = new ArrayList();
  /** The markers of this node; a Marker adds itself. */
  List markers = new ArrayList();

  public NodeLayout() {
  }

  /**
   * Sets the graph and node this layout belongs to; both null when it leaves its graph.
   */
  void bind(Graph graph, Node node) {
    this.graph = graph;
    this.node = node;
  }

  public Graph getGraph() {
    return graph;
  }

  public Node getNode() {
    return node;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public double getCenterX() {
    return x + width / 2;
  }

  public double getCenterY() {
    return y + height / 2;
  }

  public void setLocation(double x, double y) {
    // Goes through setFrame, so the edges at this node's ports refresh on every move.
    setFrame(x, y, width, height);
  }

  public void setSize(double w, double h) {
    setFrame(x, y, w, h);
  }

  public void setCenter(double cx, double cy) {
    // Keeps the size and moves the center; for example, width 40, height 20 and center (100, 50)
    // give x 80 and y 40.
    setFrame(cx - width / 2, cy - height / 2, width, height);
  }

  public void setBounds(Rectangle2D bounds) {
    setFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }

  /**
   * Stores the frame and refreshes the edges at this node's ports; every setter ends here.
   */
  protected void setFrame(double x, double y, double w, double h) {
    this.x = x;
    this.y = y;
    this.width = w;
    this.height = h;
    // Edges refresh after the new frame is stored, because port positions derive from the center;
    // a layout without ports only stores the frame.
    for (int i = 0; i < ports.size(); i++) {
      ((Port) ports.get(i)).getEdgeLayout().refresh();
    }
  }

  public Rectangle2D.Double getBoundingBox() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  public NodeLabel getLabel() {
    return label;
  }

  public void setLabel(NodeLabel label) {
    this.label = label;
  }

  /**
   * Returns a new layout with the frame and label of the given one.
   */
  public NodeLayout createCopy(NodeLayout original) {
    NodeLayout copy = new NodeLayout();
    // This refreshes nothing, since the new copy has no ports yet; ports and markers are not
    // copied, and the copy is bound to no graph.
    copy.setFrame(original.x, original.y, original.width, original.height);
    // The label object is shared with the original, not duplicated.
    copy.label = original.label;
    return copy;
  }

  public int portCount() {
    return ports.size();
  }

  public Port getPort(int index) {
    // The index must be below portCount, or the list throws.
    return (Port) ports.get(index);
  }

  public int markerCount() {
    return markers.size();
  }

  public Iterator markers() {
    // Returns the live list's iterator, so a marker built on this layout during iteration makes
    // the next step throw ConcurrentModificationException.
    return markers.iterator();
  }
}
