/*
 * Visitor that detaches the layout context's listener from each visited graph, the reverse of what
 * SelectedNodeCollector attaches.
 */
package hierarchy.view;

import app.base.BaseGraph;
import app.graph.ui.Graph;
import app.graph.ui.GraphStateListener;

class LayoutApplier implements ElementVisitor {

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private final LayoutContext context;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  LayoutApplier( final LayoutContext context ) {
    this.context = context;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void visit( final BaseGraph element ) {
    element.removeGraphListener( LayoutContext.getListener( context ) );
    // Only a Graph has a state listener; the cast requires the context's listener to also be a
    // GraphStateListener.
    if ( element instanceof Graph ) {
      ( ( Graph ) element ).removeStateListener(
          ( GraphStateListener ) LayoutContext.getListener( context ) );
    }
  }
}
