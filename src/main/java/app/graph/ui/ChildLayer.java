/*
 * A listener-registry layer tied to the graph node at its layer index.
 */
package app.graph.ui;

import hierarchy.view.Hierarchy;
import runtime.reflection.Node;

class ChildLayer extends ListenerRegistry {

    private final Node node;

    ChildLayer(final Graph owner, final Hierarchy hierarchy, final int index) {
        super(owner, hierarchy, index);
        // The node lookup runs once, after super has set graph and layerIndex.
        node = graph.nodeAt(layerIndex);
    }

    void attachListener() {
        listeners.add(new ListenerInstaller(this, null));
    }

    static Node getNode(final ChildLayer layer) {
        return layer.node;
    }

}
