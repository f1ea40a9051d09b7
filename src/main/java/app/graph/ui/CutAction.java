/*
 * Swing action that copies the graph's selected nodes into the editor, then removes each one,
 * wrapping the work in the graph's pre and post events before refreshing views; it is enabled only
 * while the selection is non-empty.
 */
package app.graph.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.base.NodeCursor;

final class CutAction extends AbstractAction implements PropertyChangeListener {

    private final EditorContext editor;

    CutAction(final EditorContext context) {
        super("Cut");
        editor = context;
        // Seeds the enabled state, since propertyChange only reacts to later changes.
        setEnabled(!context.isSelectionEmpty());
        context.addPropertyChangeListener(this);
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        final Graph graph = editor.getGraph();
        graph.firePreEvent();
        // copy the selection first, then remove it from the graph
        editor.copy(graph, graph.selectedNodes());
        NodeCursor cursor = graph.selectedNodes();
        while (cursor.isValid()) {
            graph.removeNode(cursor.current());
            cursor.next();
        }
        graph.firePostEvent();
        graph.updateViews();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        if (event.getPropertyName().equals("selectionEmpty")) {
            // Enabled when the new value is Boolean.FALSE; the new value must be non-null here.
            setEnabled(event.getNewValue().equals(Boolean.FALSE));
        }
    }

}
