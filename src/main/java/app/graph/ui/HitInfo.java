package app.graph.ui;

/**
 * What was hit at the press point that starts an interaction.
 */
public class HitInfo {
}
