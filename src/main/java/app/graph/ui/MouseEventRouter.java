package app.graph.ui;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Hands mouse events from its handlers on to other components.
 */
class MouseEventRouter {

  /**
   * Dispatches a copy of the event to the component with the given id and component coordinates.
   */
  void redispatch(Component component, MouseEvent event, int id, int x, int y) {
    // The copy takes the target component as source and the new coordinates; time, modifiers,
    // click count, popup flag and button come from the original.
    component.dispatchEvent(new MouseEvent(component, id, event.getWhen(), event.getModifiersEx(), x, y,
        event.getClickCount(), event.isPopupTrigger(), event.getButton()));
  }
}
