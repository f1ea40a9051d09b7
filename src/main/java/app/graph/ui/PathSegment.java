package app.graph.ui;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * One segment of a linked path. currentSegment fills the array with the segment's coordinates and
 * returns its PathIterator segment type.
 */
abstract class PathSegment {

  /** The following segment, null after the last. */
  PathSegment next;

  /**
   * The array must hold at least getSegmentSize values, and the returned type is a PathIterator
   * constant.
   */
  public abstract int currentSegment(float[] coordinates);

  public abstract int currentSegment(double[] coordinates);

  /**
   * Package-private variants that also take a transform; the public ones take none.
   */
  abstract int currentSegment(float[] coordinates, AffineTransform transform);

  abstract int currentSegment(double[] coordinates, AffineTransform transform);

  /** Appends this segment's close to the path. */
  public abstract void closePath(GeneralPath path);

  /** The number of coordinates this segment uses. */
  public abstract int getSegmentSize();
}
