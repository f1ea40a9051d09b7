package app.graph.ui;

/**
 * The kind of arrow at one end of an edge: the drawable that paints it (tip at the origin,
 * pointing along the x axis) and its length, the distance from the tip to where the line ends.
 */
public class ArrowType
{
  /**
   * No drawable and length 0: the path runs up to the arrow point and nothing is painted there.
   */
  public static final ArrowType NONE = new ArrowType(null, 0);
  /** A dot with a forked arrow (ArrowHead). */
  public static final ArrowType DOT_ARROW = new ArrowType(new ArrowHead(), 20);
  /** A white triangle with a bar (WhiteDeltaArrowHead). */
  public static final ArrowType WHITE_DELTA = new ArrowType(new WhiteDeltaArrowHead(), 16);

  final Drawable drawable;
  /**
   * The length by which DefaultPathCalculator shortens the path before the arrow point.
   */
  final double length;

  /**
   * The constructor is private, so the constants above are the only arrow types.
   */
  private ArrowType(Drawable drawable, double length)
  {
    this.drawable = drawable;
    this.length = length;
  }
}
