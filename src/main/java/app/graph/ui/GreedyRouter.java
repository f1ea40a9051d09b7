/*
 * Bend strategy that places a new bend beside an anchor bend in the edge's PathModel, then has the
 * edge recompute its path. insertBend picks the anchor from the clicked segment and calls
 * createBend, which builds the Bend and hands it to connect.
 */
package app.graph.ui;

public class GreedyRouter
  implements BendHandler
{
  public int estimateCost(EdgePath edge)
  {
    return 0;
  }
  
  public Bend createBend(EdgePath edge, PathModel list, double x, double y, Bend anchor, int side)
  {
    Bend result = new Bend(edge, x, y);
    connect(edge, list, result, anchor, side);
    return result;
  }
  
  public void connect(EdgePath edge, PathModel list, Bend source, Bend target, int side)
  {
    boolean legacy = NodeLayout.legacyMode;
    // Side 0 inserts the bend before the target, any other side after it.
    if (side == 0) {
      // When the target is the list's first element, the bend goes in at the head cell.
      if ((list.size() > 0) && (target == list.first())) {
        list.insertBefore(source, list.firstCell());
        if (!legacy) {
          edge.updatePath();
          return;
        }
      }
      list.insertBefore(source, list.findCell(target));
      if (!legacy) {
        edge.updatePath();
        return;
      }
    }
    if ((list.size() > 0) && (target == list.last())) {
      list.insertAfter(source, list.lastCell());
      if (legacy) {
        list.insertAfter(source, list.findCell(target));
      }
    } else {
      list.insertAfter(source, list.findCell(target));
    }
    edge.updatePath();
  }
  
  public Bend insertBend(EdgePath edge, PathModel path, double x, double y)
  {
    // Segment k within range anchors on element k-1 with side 1, so the new bend lands right after
    // it; e.g. segment 2 anchors on element 1. Any other segment falls back to the edge's own
    // createBend.
    int segment = edge.segmentIndexAt(x, y);
    if ((segment > 0) && (segment <= path.size())) {
      return createBend(edge, path, x, y, (Bend)path.elementAt(segment - 1), 1);
    }
    return edge.createBend(x, y);
  }
  
  public void onMove(EdgePath edge, PathModel list, Bend bend, double x, double y) {}
  
  public Bend removeBend(EdgePath edge, PathModel path, Bend bend)
  {
    path.remove(bend);
    edge.updatePath();
    return bend;
  }
}
