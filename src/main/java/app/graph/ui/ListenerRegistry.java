package app.graph.ui;

import java.util.ArrayList;
import java.util.List;

import hierarchy.view.Hierarchy;

/**
 * A layer of a graph and its hierarchy at an index that keeps the listeners attached to it;
 * subclasses attach their listener when the layer is built.
 */
abstract class ListenerRegistry {

  final Graph graph;

  final int layerIndex;

  final List listeners = new ArrayList();

  private final Hierarchy hierarchy;

  ListenerRegistry(Graph graph, Hierarchy hierarchy, int index) {
    this.graph = graph;
    this.hierarchy = hierarchy;
    this.layerIndex = index;
    // Runs last, so a subclass's attachListener already sees graph, hierarchy and layerIndex set,
    // while fields declared in the subclass itself are not yet initialized.
    attachListener();
  }

  abstract void attachListener();

  /**
   * The hierarchy the layer's listeners watch.
   */
  static Object getTarget(ListenerRegistry registry) {
    return registry.hierarchy;
  }
}
