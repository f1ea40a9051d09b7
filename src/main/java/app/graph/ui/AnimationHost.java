package app.graph.ui;

import app.graph.animation.Animation;

/**
 * Holds the animation that currently runs, null when none.
 */
class AnimationHost {

  Animation currentAnimation;

  /**
   * Pass null to record that no animation runs.
   */
  static void setCurrentAnimation(AnimationHost host, Animation animation) {
    host.currentAnimation = animation;
  }
}
