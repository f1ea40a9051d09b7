package app.graph.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs the elements drawn in a display graph with the model elements they stand for.
 */
public class Canvas {

  /**
   * Both maps are written together, so a view and its model can always be looked up from either
   * side.
   */
  private final Map toModel = new HashMap();

  private final Map toView = new HashMap();

  /**
   * Records that the view element shows the model element.
   */
  public void put(Object view, Object model) {
    toModel.put(view, model);
    toView.put(model, view);
  }

  public Object toModel(Object view) {
    return toModel.get(view);
  }

  public Object toView(Object model) {
    return toView.get(model);
  }
}
