package app.graph.model;

/**
 * Holds data objects by key.
 */
public interface DataHolder {

  /**
   * Returns the object stored under key by putData.
   */
  Object getData( Object key );

  void putData( Object key, Object value );

  void removeData( Object key );
}
