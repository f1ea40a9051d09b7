package app.graph.ui;

/**
 * Route strategy painting the preview of an edge being edited.
 */
public interface PreviewPainter
{
}
