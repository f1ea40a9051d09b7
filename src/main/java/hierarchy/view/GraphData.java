package hierarchy.view;

import runtime.reflection.Edge;
import runtime.reflection.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * The record a {@link Hierarchy} keeps for one graph: the parent of each of its nodes, as last
 * read from the hierarchy graph. {@link Hierarchy#getParentNode(Node)} answers from it.
 */
class GraphData {

  private final Hierarchy hierarchy;
  private final Map parents = new HashMap();

  GraphData( final Hierarchy hierarchy ) {
    this.hierarchy = hierarchy;
  }

  /**
   * Returns the recorded parent of the node (null at the top level), reading it first if there
   * is no record yet.
   */
  Node parentOf( final Node node ) {
    // containsKey rather than a null check: the null parent of a top-level node is a record too.
    if ( !parents.containsKey( node ) ) {
      update( node );
    }
    return ( Node ) parents.get( node );
  }

  /**
   * Records the node's current parent: the graph node of the source of its h-node's in-edge.
   */
  void update( final Node node ) {
    // The h-node's first in-edge is its parent link.
    final Edge in = Hierarchy.getHierarchyNode( hierarchy, node ).firstInEdge();
    // The root h-node maps to no graph node, so its children record null.
    parents.put( node, in == null ? null : Hierarchy.getNode( hierarchy, in.getSourceNode() ) );
  }
}
