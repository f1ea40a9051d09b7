package app.base;

import runtime.reflection.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of nodes.
 */
public class NodeList {

  private final List nodes = new ArrayList();

  public NodeList() {
  }

  public NodeList( final Node node ) {
    nodes.add( node );
  }

  /**
   * Copies the nodes the cursor has left.
   */
  public NodeList( final NodeCursor cursor ) {
    // Only the nodes the cursor has left are copied, and it is exhausted afterwards.
    for ( ; cursor.isValid(); cursor.next() ) {
      nodes.add( cursor.current() );
    }
  }

  public void add( final Node node ) {
    nodes.add( node );
  }

  public int size() {
    return nodes.size();
  }

  public Node firstNode() {
    // Null for an empty list.
    return nodes.isEmpty() ? null : ( Node ) nodes.get( 0 );
  }

  /**
   * Returns a cursor over a snapshot of the list: later changes of the list do not reach it.
   */
  public NodeCursor cursor() {
    // The array is taken now, so nodes added later are not seen by the cursor.
    final Object[] items = nodes.toArray();
    return new NodeCursor() {
      private int index;

      public boolean isValid() {
        return index < items.length;
      }

      public Node current() {
        // Past the end this throws ArrayIndexOutOfBoundsException.
        return ( Node ) items[index];
      }

      public void next() {
        index++;
      }
    };
  }
}
