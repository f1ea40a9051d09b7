package app.graph.ui;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import runtime.reflection.Edge;
import runtime.reflection.ListCell;

/**
 * The geometry of an edge: its bends (a PathModel), its source and target ports, its arrows and
 * the GeneralPath computed from them by the active route's PathCalculator. The active route's
 * BendHandler does the bend work.
 */
public class EdgePath
  extends RouteContext
{
  /** Distance within which a point hits a segment. */
  static final double TOLERANCE = 3;

  final Graph graph;
  final Edge edge;
  final PathModel bends = new PathModel();
  Port sourcePort;
  Port targetPort;
  ArrowType sourceArrow = ArrowType.NONE;
  ArrowType targetArrow = ArrowType.NONE;
  /** Arrow tips at the node borders, set by the PathCalculator. */
  Point2D sourceArrowPoint;
  Point2D targetArrowPoint;
  private GeneralPath path = new GeneralPath();

  EdgePath(Graph graph, Edge edge)
  {
    this.graph = graph;
    this.edge = edge;
  }

  /** The current node layout of the edge's source node. */
  public NodeLayout getSourceNode()
  {
    return this.graph.getNodeLayout(this.edge.getSourceNode());
  }

  /** The current node layout of the edge's target node. */
  public NodeLayout getTargetNode()
  {
    return this.graph.getNodeLayout(this.edge.getTargetNode());
  }

  public Port getSourcePort()
  {
    return this.sourcePort;
  }

  public Port getTargetPort()
  {
    return this.targetPort;
  }

  public ArrowType getSourceArrow()
  {
    return this.sourceArrow;
  }

  /** Sets the arrow at the source end and updates the path. */
  public void setSourceArrow(ArrowType arrow)
  {
    this.sourceArrow = arrow;
    updatePath();
  }

  public ArrowType getTargetArrow()
  {
    return this.targetArrow;
  }

  /** Sets the arrow at the target end and updates the path. */
  public void setTargetArrow(ArrowType arrow)
  {
    this.targetArrow = arrow;
    updatePath();
  }

  public Point2D getSourceArrowPoint()
  {
    return this.sourceArrowPoint;
  }

  public Point2D getTargetArrowPoint()
  {
    return this.targetArrowPoint;
  }

  public GeneralPath getPath()
  {
    return this.path;
  }

  /** The bends of the edge, in path order. */
  public PathModel getPathModel()
  {
    return this.bends;
  }

  public int bendCount()
  {
    return this.bends.size();
  }

  public Bend getBend(int index)
  {
    return (Bend)this.bends.elementAt(index);
  }

  /**
   * The points source port, bends, target port as x, y pairs.
   */
  double[] points()
  {
    // Two slots per bend plus four for the two ports; two bends give 8 doubles: source x, y, bend
    // 0, bend 1, target x, y.
    double[] p = new double[2 * this.bends.size() + 4];
    NodeLayout source = getSourceNode();
    NodeLayout target = getTargetNode();
    // Both ports must be set before this is called, since a null port fails here.
    p[0] = this.sourcePort.getX(source);
    p[1] = this.sourcePort.getY(source);
    int k = 2;
    // k moves two slots per bend, so after the loop it is 2 + 2 * bendCount(), the target's slots.
    for (ListCell c = this.bends.firstCell(); c != null; c = c.next(), k += 2) {
      p[k] = ((Bend)c.getValue()).getX();
      p[k + 1] = ((Bend)c.getValue()).getY();
    }
    p[k] = this.targetPort.getX(target);
    p[k + 1] = this.targetPort.getY(target);
    return p;
  }

  /** Rebuilds the path through the active route's PathCalculator. */
  public void updatePath()
  {
    // The field is replaced, not changed in place, so a GeneralPath taken earlier from getPath()
    // keeps the old shape.
    this.path = getActiveRoute(this).pathCalculator.calculatePath(this);
  }

  void refresh()
  {
    // The path is rebuilt first so the views repaint with the new shape.
    updatePath();
    this.graph.updateViews();
  }

  /**
   * The segment within TOLERANCE of (x, y): 0 from the source to bend 0, k from bend k-1 to
   * bend k, bendCount() from the last bend to the target; -1 when none is.
   */
  public int segmentIndexAt(double x, double y)
  {
    double[] p = points();
    // Each segment reads four values, so the loop stops one pair before the end; with no bends
    // only k = 0 runs. The first segment in path order within TOLERANCE wins.
    for (int k = 0; k + 3 < p.length; k += 2) {
      if (Line2D.ptSegDist(p[k], p[k + 1], p[k + 2], p[k + 3], x, y) <= TOLERANCE) {
        // The pair offset becomes a segment index: k = 4 starts at bend 1, which is segment 2.
        return k / 2;
      }
    }
    return -1;
  }

  /**
   * Inserts a bend at (x, y) on the segment hit there, or at the end when none is, and updates
   * the path.
   */
  public Bend createBend(double x, double y)
  {
    Bend bend = new Bend(this, x, y);
    // The hit test runs before the bend is inserted, so it sees only the existing points.
    int segment = segmentIndexAt(x, y);
    // Segment s ends at bend s, so the new bend goes before bend s. The last segment (index
    // bendCount()) and a miss both give null, so both take the same insertion.
    ListCell before = (segment >= 0 && segment < this.bends.size())
        ? this.bends.findCell(this.bends.elementAt(segment)) : null;
    this.bends.insertBefore(bend, before);
    updatePath();
    return bend;
  }

  /** Inserts a bend at (x, y) through the active route's BendHandler. */
  public Bend insertBend(double x, double y)
  {
    return getActiveRoute(this).bendHandler.insertBend(this, this.bends, x, y);
  }

  /**
   * Adds a bend at (x, y) before (side 0) or after anchor through the active route's
   * BendHandler.
   */
  public Bend addBend(double x, double y, Bend anchor, int side)
  {
    return getActiveRoute(this).bendHandler.createBend(this, this.bends, x, y, anchor, side);
  }

  /** Removes the bend through the active route's BendHandler. */
  public void removeBend(Bend bend)
  {
    getActiveRoute(this).bendHandler.removeBend(this, this.bends, bend);
  }
}
