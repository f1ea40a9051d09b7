/*
 * Holds no state; its only behaviour is a fixed toString text.
 */
package app.graph.ui;

final class SloppyRectPaintMode {

  @Override
  public String toString() {
    return "sloppy rect painting off";
  }
}
