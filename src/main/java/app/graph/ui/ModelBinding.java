/*
 * Binds a container to a model node; mapElement turns each Item into what Container.lookup returns
 * for the owner, the owner's context, that node and the item.
 */
package app.graph.ui;

import runtime.reflection.Item;
import runtime.reflection.Node;

/**
 * view of the model elements bound to a container
 */
class ModelBinding extends FilteredIterator {
    
    private final Node model;
    private final Container owner;

    ModelBinding(Container c, Node model) {
        super( c );
        owner = c;
        this.model = model;
    }

    Object mapElement(Item e) {
        return Container.lookup(owner, Container.getContext(owner), model, e);
    }
}
