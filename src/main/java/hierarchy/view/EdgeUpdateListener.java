package hierarchy.view;

import runtime.reflection.Edge;
import runtime.reflection.Node;

/**
 * Called whenever an {@link Edge} is updated.
 */
public interface EdgeUpdateListener {


  /**
   * Called when an {@link Edge} is updated.
   *
   * @param edge      The edge instance that has changed.
   * @param isReverse The reverse flag of the change.
   * @param src       The source-side node.
   * @param tgt       The target-side node.
   */
  void edgeChanged( final Edge edge, final boolean isReverse,
      final Node src, final Node tgt );
}
