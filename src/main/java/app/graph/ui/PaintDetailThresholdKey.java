/*
 * Rendering-hint key whose values must be Doubles.
 */
package app.graph.ui;

import java.awt.RenderingHints;

class PaintDetailThresholdKey extends RenderingHints.Key {

    PaintDetailThresholdKey() {
        // Constructing a second instance while one exists throws IllegalArgumentException.
        super(6001);
    }

    @Override
    public boolean isCompatibleValue(final Object o) {
        return o instanceof Double;
    }

    @Override
    public String toString() {
        return "Paint detail threshold key";
    }

}
