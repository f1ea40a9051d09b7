package app.graph.ui;

/**
 * Marks a label renderer that sizes its component to the preferred size of the content.
 */
interface PreferredSizeProvider {
}
