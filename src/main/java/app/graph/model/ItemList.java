package app.graph.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items in the order they were added.
 */
public class ItemList {

  private final List items = new ArrayList();

  public void add(Object item) {
    items.add(item);
  }

  /**
   * A cursor over a snapshot of the items.
   */
  public Cursor cursor() {
    // The array is taken now, so items added later never reach this cursor.
    final Object[] snapshot = items.toArray();
    return new Cursor() {
      private int index;

      public boolean hasCurrent() {
        return index < snapshot.length;
      }

      public Object current() {
        return snapshot[index];
      }

      public void next() {
        index++;
      }
    };
  }
}
