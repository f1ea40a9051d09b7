package app.graph.util;

import app.graph.model.Cursor;
import runtime.reflection.ListCell;

/**
 * A doubly linked list of values held in {@link ListCell}s.
 */
public class CellList
{
  private ListCell first;
  private ListCell last;
  private int size;

  public CellList() {}

  /** Creates a list holding the elements of the cursor in order. */
  public CellList(Cursor cursor)
  {
    // A null cell appends, so the list keeps the cursor's order.
    for (; cursor.hasCurrent(); cursor.next()) {
      insertBefore(cursor.current(), null);
    }
  }

  public int size()
  {
    return this.size;
  }

  public Object first()
  {
    return this.first == null ? null : this.first.getValue();
  }

  public Object last()
  {
    return this.last == null ? null : this.last.getValue();
  }

  public ListCell firstCell()
  {
    return this.first;
  }

  public ListCell lastCell()
  {
    return this.last;
  }

  /** The first cell holding value, or null. */
  public ListCell findCell(Object value)
  {
    for (ListCell c = this.first; c != null; c = c.next()) {
      // Compares by identity, not equals, so an equal but distinct value is not found.
      if (c.getValue() == value) {
        return c;
      }
    }
    return null;
  }

  /** Inserts value before cell; a null cell appends it. Returns the new cell. */
  public ListCell insertBefore(Object value, ListCell cell)
  {
    // The ListCell constructor links the new cell to its neighbours; this list only tracks its
    // head, tail and size.
    ListCell result = (cell == null)
        ? new ListCell(value, this.last, null)
        : new ListCell(value, cell.prev(), cell);
    // A cell with no predecessor is the new head and one with no successor the new tail; in an
    // empty list it is both.
    if (result.prev() == null) {
      this.first = result;
    }
    if (result.next() == null) {
      this.last = result;
    }
    this.size++;
    return result;
  }

  /** Inserts value after cell; a null cell prepends it. Returns the new cell. */
  public ListCell insertAfter(Object value, ListCell cell)
  {
    // Inserting before the following cell; after the last cell that cell is null, which appends.
    return insertBefore(value, cell == null ? this.first : cell.next());
  }

  /** The value at index, or null outside the list. */
  public Object elementAt(int index)
  {
    ListCell c = this.first;
    for (int i = 0; c != null && i < index; i++) {
      c = c.next();
    }
    // A negative index skips the loop and stays on the first cell, so it is rejected here.
    return (c == null || index < 0) ? null : c.getValue();
  }

  /** Removes the first cell holding value; false when there is none. */
  public boolean remove(Object value)
  {
    ListCell c = findCell(value);
    if (c == null) {
      return false;
    }
    // Head and tail are moved before unlink clears the cell's own links.
    if (c == this.first) {
      this.first = c.next();
    }
    if (c == this.last) {
      this.last = c.prev();
    }
    c.unlink();
    this.size--;
    return true;
  }
}
