package app.graph.ui;

import java.awt.Graphics2D;

/**
 * Hands out the render context used while an edge is painted.
 */
class RenderContextFactory
{
  /** The render context of the painting thread. */
  static RenderContext create(EdgeLayout layout, Graphics2D g)
  {
    // The layout and graphics are unused, so every call on one thread returns the same context.
    return RenderContext.current();
  }
}
