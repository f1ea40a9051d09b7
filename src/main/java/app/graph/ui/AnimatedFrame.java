package app.graph.ui;

import java.awt.geom.Rectangle2D;

/**
 * The frame a NodeAnimator moves, with the phase of the animation.
 */
class AnimatedFrame extends Rectangle2D.Double {

  /**
   * Progress of the frame's animation.
   */
  double phase;
  final NodeAnimator animator;

  AnimatedFrame(NodeAnimator animator) {
    this.animator = animator;
  }
}
