package hierarchy.view;

import runtime.reflection.Node;

/**
 * Generic visitor for callbacks on {@link Node} instances during a corresponding
 * graph traversal.
 */
public interface NodeVisitor {

  /**
   * Handles a single {@link Node} instance during a graph traversal.
   *
   * @param node the node of the underlying graph.
   */
  void visitNode( final Node node );

}
