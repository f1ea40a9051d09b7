package hierarchy.view;

import app.base.NodeCursor;
import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * A node cursor that walks the edges of the hierarchy graph below a start h-node. Subclasses pick
 * the edges and the walk in {@link #advance()}; the cursor takes its first step on first use.
 */
abstract class EdgeCursorBase implements NodeCursor {

  Edge currentEdge;
  Edge parentEdge;
  /** The in-edge of the start node: the walk ends when it climbs back to it. */
  Edge rootEdge;
  Node currentNode;
  boolean valid;
  private boolean started;

  EdgeCursorBase( final Hierarchy hierarchy, final Node start ) {
    // A start node without an in-edge leaves rootEdge null.
    rootEdge = start.firstInEdge();
    parentEdge = rootEdge;
  }

  /** Returns the first edge to walk from the node. */
  abstract Edge firstEdge( Node node );

  /** Returns the edge to walk after the given one. */
  abstract Edge nextEdge( Edge edge );

  /** Moves to the next node; clears valid when there is none. */
  abstract void advance();

  /**
   * The first advance runs on first use rather than in the constructor, so it sees the subclass
   * fields already set.
   */
  private void start() {
    if ( !started ) {
      started = true;
      advance();
    }
  }

  public boolean isValid() {
    start();
    return valid;
  }

  public Node current() {
    start();
    return currentNode;
  }

  /**
   * On a fresh cursor next takes two steps: the starting one and this one.
   */
  public void next() {
    start();
    advance();
  }
}
