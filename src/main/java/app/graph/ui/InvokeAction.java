/*
 * Swing action that, when fired, has its owner resolve the event's target and hands it to
 * owner.handle with the byte 3.
 */
package app.graph.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class InvokeAction extends AbstractAction {
    private final ActionHandler owner;
    
    InvokeAction(ActionHandler owner, String actionName) {
        super( actionName );
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent evt) {
        owner.handle( (byte) 3, owner.resolveTarget(evt) );
    }
}
