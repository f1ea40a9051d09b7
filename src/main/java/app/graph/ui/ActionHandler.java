package app.graph.ui;

import java.awt.event.ActionEvent;

/**
 * Handles the actions of InvokeAction; the owner of the actions supplies handle.
 */
abstract class ActionHandler {

  /**
   * Handles the action with the given code on the given target.
   */
  abstract void handle(byte code, Object target);

  /**
   * The target of an action is the component that fired it.
   */
  Object resolveTarget(ActionEvent event) {
    // Returns the event source unchanged, whatever its type.
    return event.getSource();
  }
}
