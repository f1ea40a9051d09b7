package app.graph.ui;

import app.base.BaseGraph;
import app.base.NodeCursor;
import app.base.NodeList;
import app.graph.model.DataHolder;
import hierarchy.view.Hierarchy;
import runtime.reflection.Edge;
import runtime.reflection.Node;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A graph whose nodes have a {@link NodeLayout} and whose edges have an {@link EdgeLayout}, with a
 * node selection, handlers, data by key and an optional {@link Hierarchy}.
 */
public class Graph extends BaseGraph implements DataHolder {

  private final Map nodeLayouts = new HashMap();
  private final Map edgeLayouts = new HashMap();
  private final Set selected = new HashSet();
  private final List handlers = new ArrayList();
  private final List stateListeners = new ArrayList();
  private final Map data = new HashMap();
  private final GraphContext context = new GraphContext();
  private Hierarchy hierarchy;

  public Graph() {
  }

  /**
   * Creates a node with a plain {@link NodeLayout}.
   */
  public Node createNode() {
    final Node node = super.createNode();
    final NodeLayout layout = new NodeLayout();
    // Bound before it is stored, so the layout knows its graph and node from the start.
    layout.bind( this, node );
    nodeLayouts.put( node, layout );
    return node;
  }

  /**
   * Creates an edge with its {@link EdgeLayout}.
   */
  public Edge createEdge( final Node source, final Node target ) {
    final Edge edge = super.createEdge( source, target );
    edgeLayouts.put( edge, new EdgeLayout( this, edge ) );
    return edge;
  }

  /**
   * Removes the edge with its layout, and takes its ports off its end nodes' layouts.
   */
  public void removeEdge( final Edge edge ) {
    // Expects a layout made by createEdge here; an edge without one fails on the next line.
    final EdgeLayout layout = ( EdgeLayout ) edgeLayouts.remove( edge );
    // Runs before super.removeEdge and looks the end nodes up through this graph, so their layouts
    // must still be mapped.
    layout.getSourceNode().ports.remove( layout.getSourcePort() );
    layout.getTargetNode().ports.remove( layout.getTargetPort() );
    super.removeEdge( edge );
  }

  /**
   * Removes the node with its edges, drops its layout and deselects it as setSelected does.
   */
  public void removeNode( final Node node ) {
    // The layout stays mapped until super.removeNode returns, so a lookup during the removal still
    // finds it.
    super.removeNode( node );
    ( ( NodeLayout ) nodeLayouts.remove( node ) ).bind( null, null );
    // Fires a selection event only when the node was selected.
    setSelected( node, false );
  }

  public NodeLayout getNodeLayout( final Node node ) {
    return ( NodeLayout ) nodeLayouts.get( node );
  }

  /**
   * Gives the node a new layout; the old one leaves the graph.
   */
  public void setNodeLayout( final Node node, final NodeLayout layout ) {
    layout.bind( this, node );
    // The node must already have a layout; with none, old is null and the unbind fails.
    final NodeLayout old = ( NodeLayout ) nodeLayouts.put( node, layout );
    old.bind( null, null );
  }

  public EdgeLayout getEdgeLayout( final Edge edge ) {
    return ( EdgeLayout ) edgeLayouts.get( edge );
  }

  /**
   * Returns the index of the node in creation order, or null when it is not in this graph.
   */
  public Integer getNodeOrder( final Node node ) {
    // A linear scan over the nodes.
    for ( int i = 0; i < nodeCount(); i++ ) {
      if ( nodeAt( i ) == node ) {
        return Integer.valueOf( i );
      }
    }
    return null;
  }

  public boolean containsNode( final Node node ) {
    // Checks the node's own graph, not the layout map.
    return node.getGraph() == this;
  }

  public boolean containsEdge( final Edge edge ) {
    return edge.getGraph() == this;
  }

  /**
   * Selects or deselects the node; on a change, tells the handlers that are SelectionListeners.
   */
  public void setSelected( final Node node, final boolean select ) {
    // add and remove report whether the set changed, so repeated calls with the same value fire
    // nothing.
    if ( select ? selected.add( node ) : selected.remove( node ) ) {
      fireSelectionEvent( node );
    }
  }

  /**
   * Tells the handlers that are SelectionListeners that the node or edge changed its selection.
   */
  void fireSelectionEvent( final Object subject ) {
    // Iterates a snapshot, so a handler may add or remove handlers while the event is delivered.
    final Object[] current = handlers.toArray();
    for ( int i = 0; i < current.length; i++ ) {
      if ( current[i] instanceof SelectionListener ) {
        ( ( SelectionListener ) current[i] ).onGraph2DSelectionEvent( new SelectionEvent( this, subject ) );
      }
    }
  }

  public boolean isSelected( final Node node ) {
    return selected.contains( node );
  }

  /**
   * Returns a cursor over a snapshot of the selected nodes, in node order.
   */
  public NodeCursor selectedNodes() {
    final NodeList list = new NodeList();
    // Walks the nodes rather than the set, so the cursor follows node order; later selection
    // changes do not affect it.
    for ( int i = 0; i < nodeCount(); i++ ) {
      if ( selected.contains( nodeAt( i ) ) ) {
        list.add( nodeAt( i ) );
      }
    }
    return list.cursor();
  }

  /**
   * Returns the union of the bounds of the node layouts (an empty rectangle when there is none).
   */
  public Rectangle2D getBoundingBox() {
    final Rectangle2D box = new Rectangle2D.Double();
    for ( int i = 0; i < nodeCount(); i++ ) {
      final Rectangle2D bounds = getNodeLayout( nodeAt( i ) ).getBoundingBox();
      // The first bounds seed the box; a union with the initial empty rectangle at (0, 0) would
      // stretch the box to the origin. With no nodes the result stays empty.
      if ( i == 0 ) {
        box.setRect( bounds );
      } else {
        Rectangle2D.union( box, bounds, box );
      }
    }
    return box;
  }

  /** Fires event 12: a batch of changes starts. */
  public void firePreEvent() {
    fireGraphEvent( 12, null );
  }

  /** Fires event 13: a batch of changes ends. */
  public void firePostEvent() {
    fireGraphEvent( 13, null );
  }

  /** Repaints the views that show this graph. */
  public void updateViews() {
    GraphView.updateViews( this );
  }

  public Hierarchy getHierarchy() {
    return hierarchy;
  }

  /** Called by the {@link Hierarchy} built on this graph. */
  public void setHierarchy( final Hierarchy hierarchy ) {
    this.hierarchy = hierarchy;
  }

  /** Returns the settings this graph shares with its node layouts. */
  public GraphContext getGraphContext() {
    return context;
  }

  public void addHandler( final GraphHandler handler ) {
    handlers.add( handler );
  }

  public void removeHandler( final GraphHandler handler ) {
    handlers.remove( handler );
  }

  public void addStateListener( final GraphStateListener listener ) {
    stateListeners.add( listener );
  }

  public void removeStateListener( final GraphStateListener listener ) {
    stateListeners.remove( listener );
  }

  public Object getData( final Object key ) {
    return data.get( key );
  }

  public void putData( final Object key, final Object value ) {
    data.put( key, value );
  }

  public void removeData( final Object key ) {
    data.remove( key );
  }
}
