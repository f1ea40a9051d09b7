/*
 * Visitor that attaches the layout context's listener to each visited graph, as a graph listener
 * and, for a Graph, as a state listener, and appends its selected nodes to the caller's list.
 * LayoutApplier removes the same listener.
 */
package hierarchy.view;

import app.base.BaseGraph;
import app.base.NodeCursor;
import app.graph.ui.Graph;
import app.graph.ui.GraphStateListener;

import java.util.ArrayList;

class SelectedNodeCollector implements ElementVisitor {
  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private final ArrayList selected;
  private final LayoutContext context;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  SelectedNodeCollector( final LayoutContext context, final ArrayList selectedNodes ) {
    this.context = context;
    selected = selectedNodes;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void visit( final BaseGraph element ) {
    element.addGraphListener( LayoutContext.getListener( context ) );
    if ( element instanceof Graph ) {
      final Graph graph = ( Graph ) element;
      // The cast requires the context's listener to also be a GraphStateListener.
      graph.addStateListener(
          ( GraphStateListener ) LayoutContext.getListener( context ) );
      // The list is never cleared, so selections from all visited graphs accumulate in node order
      // per graph.
      for ( NodeCursor nc = graph.nodes(); nc.isValid(); nc.next() ) {
        if ( graph.isSelected( nc.current() ) ) {
          selected.add( nc.current() );
        }
      }
    }
  }
}
