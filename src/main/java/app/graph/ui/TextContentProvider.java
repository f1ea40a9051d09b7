package app.graph.ui;

/**
 * Marks a label renderer that shows the text of its content.
 */
interface TextContentProvider {
}
