/*
 * Fade step that hides an edge layout by making its color fully transparent, and restores the
 * original color on revert.
 */
package app.graph.ui;

import java.awt.Color;

class ColorFade implements FadeStep {

    private final Color fadeColor;
    private final EdgeLayout layout;
    private final HighlightTool tool;

    ColorFade(final HighlightTool owner, final EdgeLayout edgeLayout) {
        tool = owner;
        layout = edgeLayout;
        // Snapshot taken once; revert restores it, discarding any later color change to the
        // layout.
        fadeColor = layout.getColor();
    }

    @Override
    public void apply() {
        // same color, fully transparent
        layout.setColor(new Color(fadeColor.getRed(), fadeColor.getGreen(), fadeColor.getBlue(), 0));
        layout.setDirty(true);
    }

    @Override
    public void revert() {
        layout.setColor(fadeColor);
        layout.setDirty(true);
    }

}
