package runtime.reflection;

/**
 * One cell of a doubly linked list: a value and the links to its neighbour cells.
 */
public class ListCell
{
  private final Object value;
  private ListCell prev;
  private ListCell next;

  /**
   * Creates a cell holding value and links it in between prev and next (either may be null).
   */
  public ListCell(Object value, ListCell prev, ListCell next)
  {
    this.value = value;
    this.prev = prev;
    this.next = next;
    // Neighbours are rewired here, so a list only has to fix its head and tail.
    if (prev != null) {
      prev.next = this;
    }
    if (next != null) {
      next.prev = this;
    }
  }

  public Object getValue()
  {
    return this.value;
  }

  /** The following cell, null after the last. */
  public ListCell next()
  {
    return this.next;
  }

  /** The preceding cell, null before the first. */
  public ListCell prev()
  {
    return this.prev;
  }

  /**
   * Joins the neighbours of this cell to each other, taking the cell out of its list.
   */
  public void unlink()
  {
    if (this.prev != null) {
      this.prev.next = this.next;
    }
    if (this.next != null) {
      this.next.prev = this.prev;
    }
    // Cleared so a removed cell no longer reaches into the list; a second unlink does nothing.
    this.prev = null;
    this.next = null;
  }
}
