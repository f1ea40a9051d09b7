package hierarchy.view;

import app.base.GraphListener;

/**
 * Holds the listener that {@link SelectedNodeCollector} registers on the visited graphs and
 * {@link LayoutApplier} removes again. For Graphs it is registered as a state listener too, so it
 * must also be a {@link app.graph.ui.GraphStateListener}.
 */
class LayoutContext {

  private final GraphListener listener;

  LayoutContext( final GraphListener listener ) {
    this.listener = listener;
  }

  /**
   * The collector and the applier both read this one instance.
   */
  static GraphListener getListener( final LayoutContext context ) {
    return context.listener;
  }
}
