/*
 * Callback pair that paints a single edge layout or node layout in a given integer mode.
 */
package app.graph.ui;

import java.awt.Graphics2D;

interface Painter {
    void paintEdge(Graphics2D gfx,
                   int mode,
                   EdgeLayout layout);

    void paintNode(Graphics2D gfx,
                   int mode,
                   NodeLayout layout);
}
