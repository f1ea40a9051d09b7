/*
 * Swing action that, when fired, passes command code 3 to its dispatcher, together with the
 * context the dispatcher derives from the event.
 */
package app.graph.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommandAction extends AbstractAction {

	CommandAction(CommandDispatcher dispatcher, String name) {
        super(name);
        this.dispatcher = dispatcher;
	}

    public void actionPerformed(ActionEvent evt) {
        dispatcher.dispatch((byte) 3, dispatcher.contextOf(evt));
    }
    
    private final CommandDispatcher dispatcher;
}
