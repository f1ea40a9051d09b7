/*
 * Cell list of bends whose last element is read as a Bend and whose cursors are PathCursors.
 */
package app.graph.ui;

import app.graph.util.CellList;

public class PathModel
  extends CellList
{
  public PathModel() {}
  
  public PathModel(app.graph.model.Cursor cursor)
  {
    super(cursor);
  }
  
  public Bend getLastBend() {
    return (Bend)last();
  }
  
  public app.graph.model.Cursor createCursor()
  {
    return new PathCursor(this);
  }
}
