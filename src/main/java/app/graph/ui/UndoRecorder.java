package app.graph.ui;

/**
 * Route strategy recording the edits of an edge for undo.
 */
public interface UndoRecorder
{
}
