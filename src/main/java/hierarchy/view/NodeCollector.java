/*
 * Appends each visited node to the list given at construction. The caller owns that list, which is
 * filled in place in visit order with no check for duplicates.
 */
package hierarchy.view;

import runtime.reflection.Node;
import app.base.NodeList;

/**
 * Adds every visited {@link Node} instance to a {@link NodeList}.
 */
class NodeCollector implements NodeVisitor {

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private final NodeList nodesToBeRemoved;
  private final Hierarchy hierarchy;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  NodeCollector( final Hierarchy hierarchy, final NodeList nodesToBeRemoved ) {
    this.hierarchy = hierarchy;
    this.nodesToBeRemoved = nodesToBeRemoved;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void visitNode( final Node node ) {
    // No filtering happens here; every node the traversal reports is added.
    nodesToBeRemoved.add( node );
  }

}
