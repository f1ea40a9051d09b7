/*
 * Drawable arrow head: a triangle with its tip at the origin and its base 16 units back on the
 * negative x side. It is filled white and outlined in the caller's color, with a bar drawn behind
 * it.
 */
package app.graph.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

final class WhiteDeltaArrowHead implements Drawable {
    WhiteDeltaArrowHead() {
        // The triangle points along the positive x axis with its tip at the origin.
        this.path = new GeneralPath(GeneralPath.WIND_NON_ZERO, 6);
        this.path.moveTo(0.0F, 0.0F);
        this.path.lineTo(-16.0F, -6.0F);
        this.path.lineTo(-16.0F, 6.0F);
        this.path.closePath();
    }

    public void paint(Graphics2D gfx) {
        Color color = gfx.getColor();
        Stroke saved = gfx.getStroke();
        gfx.setColor(Color.WHITE);
        gfx.fill(this.path);
        gfx.setStroke(Strokes.OUTLINE);
        // The caller's color is restored before the outline, so the white fill is the only change
        // the caller sees.
        gfx.setColor(color);
        gfx.draw(this.path);
        // The bar sits 5 units behind the base, at x −21. It spans y −8 to 8, which reaches 2
        // units past the triangle's half-height of 6 on each side.
        gfx.drawLine(-21, -8, -21, 8);
        gfx.setStroke(saved);
    }

    public Rectangle getBounds() {
        return null;
    }

    final GeneralPath path;
}
