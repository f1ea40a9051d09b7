package hierarchy.view;

import runtime.reflection.Node;

/**
 * Data of edges that connect nodes with different parents.
 */
public interface InterEdgeData {

  /**
   * The key of the source port data.
   */
  String SOURCE_PORT = "HierarchyManager.InterEdgeData.SOURCE_PORT";

  /**
   * The key of the target port data.
   */
  String TARGET_PORT = "HierarchyManager.InterEdgeData.TARGET_PORT";

  /**
   * Returns the source node.
   *
   * @return the source node.
   */
  Node getSourceNode();

  /**
   * Returns the target node.
   *
   * @return the target node.
   */
  Node getTargetNode();

  /**
   * Returns the port data stored under the specified key.
   *
   * @param key a String key used to identify the port.
   * @return the port data stored under the key.
   */
  Object getPortData( String key );

  /**
   * Returns the attribute identified by the given key.
   *
   * @param key The identifier of the attribute.
   * @return the attribute associated with the given key.
   */
  Object getAttribute( String key );

  /**
   * Sets the attribute identified by the given key.
   *
   * @param key   A String key that identifies the new attribute.
   * @param value The new attribute value.
   * @return An object which represents the attribute that was set.
   */
  Object setAttribute( String key, Object value );
}
