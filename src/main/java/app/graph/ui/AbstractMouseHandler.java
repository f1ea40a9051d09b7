/*
 * Base for mouse handlers bound to one Swing component. dispatchMouseEvent passes each event, with
 * its own ID, to the subclass's handleMouseEvent. forwardEvent hands an event, an ID and
 * coordinates back to the owning MouseEventRouter to be redispatched to another component.
 */
package app.graph.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class AbstractMouseHandler{
  private JComponent component;
  private final MouseEventRouter owner;

  AbstractMouseHandler(MouseEventRouter parent, JComponent component){
    super();
    this.owner = parent;
    this.component = component;
  }

  public JComponent getComponent() {
    return this.component;
  }

  public abstract Cursor getCursor();

  public void dispatchMouseEvent(MouseEvent event) {
    this.handleMouseEvent(event, event.getID());
  }

  public abstract void handleMouseEvent(MouseEvent event, int id);

  protected void forwardEvent(Component component, MouseEvent mouseEvent, int id, int x, int y){
    this.owner.redispatch(component, mouseEvent, id, x, y);
  }
}
