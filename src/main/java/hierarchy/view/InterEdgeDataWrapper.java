/*
 * Forwards every call unchanged to the wrapped InterEdgeData and keeps no state of its own, so its
 * results always match the wrapped instance.
 */
package hierarchy.view;

import runtime.reflection.Node;

/**
 * An {@link InterEdgeData} instance wrapper around a {@link InterEdgeData}
 * instance.
 */
final class InterEdgeDataWrapper implements InterEdgeData {
  private final InterEdgeData source;

  InterEdgeDataWrapper( final InterEdgeData source ) {
    this.source = source;
  }

  public Node getSourceNode() {
    return source.getSourceNode();
  }

  public Node getTargetNode() {
    return source.getTargetNode();
  }

  public Object getPortData( final String key ) {
    return source.getPortData( key );
  }

  public Object getAttribute( final String key ) {
    return source.getAttribute( key );
  }

  public Object setAttribute( final String key, final Object value ) {
    return source.setAttribute( key, value );
  }
}
