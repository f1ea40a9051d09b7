package app.graph.ui;

/**
 * The tool that owns the fade steps of a highlight.
 */
class HighlightTool {
}
