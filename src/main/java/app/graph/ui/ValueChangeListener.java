/*
 * Reacts to a property change whose old value is a data holder. If the holder stores this
 * controller's provider under the provider key, that entry is removed. The provider is then put on
 * the view's current graph, unless a lookup there already finds one.
 */
package app.graph.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import app.graph.model.DataHolder;

class ValueChangeListener implements PropertyChangeListener {
	ValueChangeListener(GraphController controller) {
        this.controller = controller;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		DataHolder old = (DataHolder) evt.getOldValue();
		if(old != null) {
			// Identity comparison, so a provider that belongs to another controller stays on the
			// old holder.
			if(old.getData(GraphController.PROVIDER_KEY) == GraphController.getProvider(controller)) {
				old.removeData(GraphController.PROVIDER_KEY);
			}
		}
        if(GraphController.lookupProvider(controller.view.getGraph()) == null) {
            controller.view.getGraph().putData(GraphController.PROVIDER_KEY, GraphController.getProvider(controller));
        }
	}
    
    private final GraphController controller;
}
