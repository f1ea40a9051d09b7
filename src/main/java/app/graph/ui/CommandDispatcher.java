package app.graph.ui;

import java.awt.event.ActionEvent;

/**
 * Carries out the commands of CommandAction; the owner of the actions supplies dispatch.
 */
abstract class CommandDispatcher {

  /**
   * Carries out the command with the given code in the given context.
   */
  abstract void dispatch(byte code, Object context);

  /**
   * The context of a command is the component that fired its action.
   */
  Object contextOf(ActionEvent event) {
    // Returns the event source unchanged.
    return event.getSource();
  }
}
