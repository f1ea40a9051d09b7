package hierarchy.view;

import runtime.reflection.Node;
import app.geom.Size;
import app.graph.ui.Graph;
import app.graph.ui.NodeLabel;
import app.util.MapAdapter;

/**
 * Maps the nodes of a {@link Graph} to the size of their {@link NodeLabel}.
 */
public class NodeLocationMap extends MapAdapter {

  private final Graph graph;

  /**
   * Returned for nodes without a label. One shared instance is handed to every caller, so it must
   * not be changed.
   */
  private Size emptySize = new Size( 0.0, 0.0 );


  /**
   * Creates a new instance using the given {@link Graph graph}.
   *
   * @param graph The graph in which the nodes reside.
   */
  public NodeLocationMap( final Graph graph ) {
    this.graph = graph;
  }

  /**
   * Returns the label size for the specified node.
   *
   * @param key A {@link Node} instance of the underlying graph.
   * @return the size of the {@link NodeLabel} of the node, or an empty size
   *         if the node has no label.
   */
  public Object get( final Object key ) {
    // Throws if the key is not a Node or the graph returns no layout for it.
    final NodeLabel label = graph.getNodeLayout( ( Node ) key ).getLabel();
    return ( ( label != null ) ? label.getSize() : emptySize);
  }

}
