package app.graph.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the drawables shown on a surface, in the order they were added.
 */
class DrawingSurface {

  final List drawables = new ArrayList();

  void addDrawable(Drawable d) {
    drawables.add(d);
  }

  void removeDrawable(Drawable d) {
    // Removes only the first occurrence of a drawable that was added more than once.
    drawables.remove(d);
  }
}
