/*
 * Walks the hierarchy tree depth first along out-edges, reporting for each reached h-node the
 * graph node it maps back to. Nodes with children are entered unless they are folders, which are
 * reported but not descended into.
 */
package hierarchy.view;

import runtime.reflection.Edge;
import runtime.reflection.Node;

final class IncidentEdgeCursor extends EdgeCursorBase {

  private final Hierarchy hierarchy;

  IncidentEdgeCursor( final Hierarchy hierarchy, final Node node ) {
    super( hierarchy, node );
    this.hierarchy = hierarchy;
    currentEdge = firstEdge( node );
  }

  Edge firstEdge( final Node node ) {
    return node.firstOutEdge();
  }

  Edge nextEdge( final Edge edge ) {
    return edge.nextOutEdge();
  }

  void advance() {
    // climb back up as long as the current subtree is exhausted
    while ( currentEdge == null ) {
      // Climbing back to the root edge ends the walk and leaves the cursor invalid.
      if ( parentEdge == rootEdge ) {
        currentNode = null;
        valid = false;
        return;
      }
      currentEdge = parentEdge;
      // The parent edge becomes the edge into the source node, so the next climb goes one level
      // higher.
      parentEdge = currentEdge.getSourceNode().firstInEdge();
      currentEdge = nextEdge( currentEdge );
    }
    final Node hNode = currentEdge.getTargetNode();
    currentNode = ( Node ) Hierarchy.getNodeMap( hierarchy ).get( hNode );
    valid = true;
    if ( hNode.outDegree() > 0 && !hierarchy.isFolderNode( currentNode ) ) {
      // descend into the children of a node that is not a folder
      parentEdge = currentEdge;
      currentEdge = firstEdge( hNode );
      return;
    }
    currentEdge = nextEdge( currentEdge );
  }

}
