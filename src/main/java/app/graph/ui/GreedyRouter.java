package app.graph.ui;

public class GreedyRouter
  implements BendHandler
{
  public int estimateCost(EdgePath to)
  {
    return 0;
  }
  
  public Bend createBend(EdgePath from, PathModel list, double x, double y, Bend anchor, int side)
  {
    Bend result = new Bend(from, x, y);
    connect(from, list, result, anchor, side);
    return result;
  }
  
  /**
   * Side 0 inserts the source before the target, any other side after it; the path is updated once
   * on the normal path.
   */
  public void connect(EdgePath from, PathModel list, Bend source, Bend target, int side)
  {
    boolean legacy = NodeLayout.legacyMode;
    // Side 0 inserts the bend before the target, any other side after it.
    if (side == 0) {
      // When the target is the first element, insertion goes before the first cell directly.
      if ((list.size() > 0) && (target == list.first())) {
        list.insertBefore(source, list.firstCell());
        if (!legacy) {
          from.updatePath();
          return;
        }
      }
      list.insertBefore(source, list.findCell(target));
      if (!legacy) {
        from.updatePath();
        return;
      }
    }
    // When the target is the last element, insertion goes after the last cell directly.
    if ((list.size() > 0) && (target == list.last())) {
      list.insertAfter(source, list.lastCell());
      if (legacy) {
        list.insertAfter(source, list.findCell(target));
      }
    } else {
      list.insertAfter(source, list.findCell(target));
    }
    from.updatePath();
  }
  
  /**
   * Segment index n means the segment after bend n-1, so the new bend is inserted after that bend;
   * outside 1..size the edge creates the bend itself.
   */
  public Bend insertBend(EdgePath from, PathModel path, double x, double y)
  {
    int segment = from.segmentIndexAt(x, y);
    if ((segment > 0) && (segment <= path.size())) {
      return createBend(from, path, x, y, (Bend)path.elementAt(segment - 1), 1);
    }
    return from.createBend(x, y);
  }
  
  public void onMove(EdgePath from, PathModel list, Bend bend, double x, double y) {}
  
  public Bend removeBend(EdgePath from, PathModel path, Bend bend)
  {
    path.remove(bend);
    from.updatePath();
    return bend;
  }
}
