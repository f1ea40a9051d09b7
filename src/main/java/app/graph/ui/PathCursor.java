package app.graph.ui;

import app.graph.model.Cursor;
import runtime.reflection.ListCell;

/**
 * Walks the bends of a path model from the first to the last.
 */
class PathCursor
  implements Cursor
{
  private ListCell cell;

  PathCursor(PathModel model)
  {
    // A null first cell means an empty model, and hasCurrent is false at once.
    this.cell = model.firstCell();
  }

  public boolean hasCurrent()
  {
    return this.cell != null;
  }

  public Object current()
  {
    // current and next both require hasCurrent to be true.
    return this.cell.getValue();
  }

  public void next()
  {
    this.cell = this.cell.next();
  }
}
