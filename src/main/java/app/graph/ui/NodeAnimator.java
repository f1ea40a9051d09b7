/*
 * 500 ms animation of a square frame centred on centerX/centerY whose side eases from 50 to 100,
 * or from 100 to 50 when reversed. start adds a FrameDrawable to the owner, setProgress resizes
 * the frame each tick, and finish removes that drawable and clears the host's current animation,
 * so start must come first.
 */
package app.graph.ui;

import app.graph.animation.Animation;
import java.awt.geom.AffineTransform;

class NodeAnimator
  implements Animation
{
  double centerX;
  double centerY;
  double progress;
  AnimatedFrame frame;
  DrawingSurface owner;
  Drawable handle;
  boolean reverse;
  AffineTransform transform;
  private final AnimationHost host;
  
  NodeAnimator(AnimationHost host, DrawingSurface owner, boolean reversed)
  {
    this.host = host;
    this.frame = new AnimatedFrame(this);
    this.owner = owner;
    this.reverse = reversed;
  }
  
  /**
   * Maps progress p through 1 - 1/(1+p)^4; at p = 1 this gives 0.9375, so a frame of about 97 when not
   * reversed.
   */
  public void setProgress(double progress) {
    // Ease-out curve; the frame size runs between 50 and 100.
    if (progress > 0.0D) {
      progress = 1.0D - 1.0D / ((1.0D + progress) * (1.0D + progress) * (1.0D + progress) * (1.0D + progress));
    }
    // At p = 0 the side is 50, or 100 when reversed; reversed at p = 1 it is 50 + 50 * 0.0625 =
    // 53.125.
    double scale = 50.0D + 50.0D * (this.reverse ? 1.0D - progress : progress);
    
    // Subtracting half the side from the centre keeps the square centred as it grows.
    this.frame.setFrame(this.centerX - 0.5D * scale, this.centerY - 0.5D * scale, scale, scale);
    this.frame.phase = progress;
  }
  
  public void finish()
  {
    this.owner.removeDrawable(this.handle);
    AnimationHost.setCurrentAnimation(this.host, null);
  }
  
  public void start()
  {
    this.handle = new FrameDrawable(this.owner, this.frame);
    this.owner.addDrawable(this.handle);
  }
  
  public long getDuration()
  {
    return 500L;
  }
  
  static AnimationHost getHost(NodeAnimator animator)
  {
    return animator.host;
  }
}
