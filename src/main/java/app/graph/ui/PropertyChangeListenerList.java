/*
 * A list that is itself a property change listener and relays each event to its elements in index
 * order.
 */
package app.graph.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class PropertyChangeListenerList extends ArrayList
    implements PropertyChangeListener {
  PropertyChangeListenerList() {
    super();
  }

  public void propertyChange(PropertyChangeEvent e) {
    for (int i = 0; i < size(); i++) {
      ((PropertyChangeListener) get(i)).propertyChange(e);
    }
  }
}
