package app.graph.animation;

/**
 * An animation that is started, driven through its progress and finished.
 */
public interface Animation {

  /** Called once before the first progress step. */
  void start();

  /** Shows the animation at the given progress, from 0 to 1. */
  void setProgress(double progress);

  /** Called once after the last progress step. */
  void finish();

  /** The duration of the animation in milliseconds. */
  long getDuration();
}
