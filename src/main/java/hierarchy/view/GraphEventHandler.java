/*
 * Keeps the hierarchy's tree graph in step with events from the managed graphs and re-announces
 * them as HierarchyEvent objects through hierarchy.fireHierarchyEvent. Events carrying one Node
 * create, move or unmap that node's h-node. A NodeList event reattaches each movable node's h-node
 * under the anchor h-node of the destination graph. All shared state lives in the Hierarchy and is
 * reached through its static accessors.
 */
package hierarchy.view;

import app.base.BaseGraph;
import runtime.reflection.Edge;
import app.base.GraphEvent;
import app.base.GraphListener;
import runtime.reflection.Node;
import app.base.NodeCursor;
import app.base.NodeList;

/**
 * Translates various graph events into corresponding {@link HierarchyEvent HierarchyEvent} objects.
 */
class GraphEventHandler implements GraphListener {

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private final Hierarchy hierarchy;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  GraphEventHandler( final Hierarchy manager ) {
    super();

    hierarchy = manager;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void onGraphEvent( final GraphEvent event ) {
    switch ( event.getType() ) {
    // Types 0 and 6 carry the new Node as data; it gets a fresh h-node hung under the anchor
    // h-node that the graph node map holds for the event's graph.
    case 0:
    case 6:
      {
        final Node node = ( ( Node ) event.getData() );
        final BaseGraph graph = event.getGraph();
        final Node anchor = ( Node ) Hierarchy.getGraphNodeMap( hierarchy ).
            get( graph );
        // create the node in the hierarchy graph and map it in both directions
        final Node hNode = Hierarchy.getHierarchyGraph( hierarchy ).createNode();
        // Both directions are needed: case 3 finds the h-node from the node, while
        // IncidentEdgeCursor maps an h-node back to its node.
        Hierarchy.getHierarchyNodeMap( hierarchy ).put( node, hNode );
        Hierarchy.getNodeMap( hierarchy ).set( hNode, node );
        // hang it under the anchor h-node of its graph (hierarchy edges run parent -> child)
        Hierarchy.getHierarchyGraph( hierarchy ).createEdge( anchor, hNode );
        hierarchy.fireHierarchyEvent(
            new HierarchyEvent( hierarchy, HierarchyEvent.NODE_ADDED, event.getGraph(), event.getData() ) );
      }
      break;
    case 2:
      {
        final Node node = ( ( Node ) event.getData() );

        // A group node releases its children while getChildren can still reach them, and only then
        // loses its group status.
        if ( hierarchy.isGroupNode( node ) ) {
          hierarchy.ungroupNodes(
              new NodeList( hierarchy.getChildren( node ) ) );

          hierarchy.clearGroupNode( node );
        }

        final Node parent = hierarchy.getParentNode( node );
        // A node inside a group is moved to the anchor node of the event's graph before the graph
        // data is updated and NODE_MOVED is fired.
        if ( hierarchy.isGroupNode( parent ) ) {
          hierarchy.moveNodes(
              new NodeList( node ),
              hierarchy.getAnchorNode( event.getGraph() ) );
        }

        Hierarchy.getGraphData( hierarchy, event.getGraph() ).update( ( Node ) event.getData() );
        hierarchy.fireHierarchyEvent(
            new HierarchyEvent( hierarchy, HierarchyEvent.NODE_MOVED, event.getGraph(), event.getData() ) );
      }
      break;
    // The h-node leaves the hierarchy graph before its node-to-h-node entry is dropped; this type
    // fires no hierarchy event.
    case 3:
      {
        Node node = ( ( Node ) event.getData() );
        Node hNode = ( Node ) Hierarchy.getHierarchyNodeMap( hierarchy ).
            get( node );
        // remove it from the hierarchy graph
        Hierarchy.getHierarchyGraph( hierarchy ).removeNode( hNode );
        // unmap the node
        Hierarchy.getHierarchyNodeMap( hierarchy ).remove( node );
      }
      break;
    case 11:
      {
        final NodeList nodes = ( ( NodeList ) event.getData() );
        // An empty list does nothing; the graph of the first node is taken as the source group for
        // the whole list.
        if ( nodes.size() > 0 ) {
          final BaseGraph oldGroup = nodes.firstNode().getGraph();
          final BaseGraph newGroup = event.getGraph();
          final Node oldGroupNode = hierarchy.getAnchorNode( oldGroup );
          final Node newGroupNode = hierarchy.getAnchorNode( newGroup );

          // Either way the nodes are reattached to the hierarchy node of the new group, the
          // anchor of the graph they move into.
          if ( hierarchy.isAncestor( newGroupNode, oldGroupNode ) ) {
            // move up
            final Node newParent = Hierarchy.getHierarchyNode( hierarchy, newGroupNode );
            // Only the nodes returned by getMovableNodes are moved and reported as event data.
            final NodeList eventData =
                Hierarchy.getMovableNodes( hierarchy, nodes );
            for ( NodeCursor nc = eventData.cursor();
                  nc.isValid(); nc.next() ) {
              final Node child = nc.current();
              final Node hNode = Hierarchy.getHierarchyNode( hierarchy, child );
              // The first in-edge is passed as the link from the current parent, since hierarchy
              // edges run parent to child.
              final Edge inEdge = hNode.firstInEdge();
              Hierarchy.moveHierarchyNode(
                  hierarchy,
                  hNode,
                  newParent,
                  inEdge,
                  hierarchy.isFolderNode( child ) );
            }
            hierarchy.fireHierarchyEvent(
                new HierarchyEvent( hierarchy, HierarchyEvent.GROUP_UPDATED,
                    newGroup,
                    eventData ) );
          } else {
            // move down
            final Node newParent = Hierarchy.getHierarchyNode( hierarchy, newGroupNode );
            final NodeList eventData =
                Hierarchy.getMovableNodes( hierarchy, nodes );
            for ( NodeCursor nc = eventData.cursor(); nc.isValid(); nc.next() ) {
              final Node child = nc.current();
              final Node hNode = Hierarchy.getHierarchyNode( hierarchy, child );
              final Edge inEdge = hNode.firstInEdge();
              // Unlike the move-up branch, group nodes are flagged here as well as folder nodes.
              Hierarchy.moveHierarchyNode(
                  hierarchy,
                  hNode,
                  newParent,
                  inEdge,
                  hierarchy.isFolderNode( child ) || hierarchy.isGroupNode( child ) );
            }
            hierarchy.fireHierarchyEvent(
                new HierarchyEvent( hierarchy, HierarchyEvent.GROUP_UPDATED,
                    newGroup,
                    eventData ) );
          }
        }
      }
      break;
    // Graph types 12 and 13 become UPDATE_STARTED and UPDATE_FINISHED, with no element and no
    // data.
    case 12:
      hierarchy.fireHierarchyEvent( new HierarchyEvent( hierarchy, HierarchyEvent.UPDATE_STARTED, null, null ) );

      break;
    case 13:
      hierarchy.fireHierarchyEvent( new HierarchyEvent( hierarchy, HierarchyEvent.UPDATE_FINISHED, null, null ) );

      break;
    // Every other event type is ignored.
    default:
    }
  }
}
