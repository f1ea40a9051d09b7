package app.graph.ui;

import java.util.Collection;
import java.util.Map;

import runtime.reflection.Item;
import runtime.reflection.Node;

/**
 * Holds items, each bound to the model node it belongs to.
 */
class Container {

  private final Map bindings;

  /**
   * @param bindings the container's items, each mapped to its model node
   */
  Container(Map bindings) {
    this.bindings = bindings;
  }

  static Collection elements(Container c) {
    // A live view of the keys, so changes to the map show through.
    return c.bindings.keySet();
  }

  static Object getContext(Container c) {
    return c.bindings;
  }

  /**
   * Returns the item when the context binds it to the model, null otherwise.
   */
  static Object lookup(Container c, Object context, Node model, Item item) {
    // == requires the very node object; an unbound item yields null from get and so does not match
    // a non-null model.
    return ((Map) context).get(item) == model ? item : null;
  }
}
