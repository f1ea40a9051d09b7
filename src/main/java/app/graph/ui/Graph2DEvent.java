package app.graph.ui;

import java.util.EventObject;

/**
 * An event of a {@link Graph}, delivered to {@link Graph2DListener}s.
 */
public class Graph2DEvent extends EventObject {

  public Graph2DEvent( final Graph graph ) {
    // The graph becomes the event source, returned by getSource().
    super( graph );
  }
}
