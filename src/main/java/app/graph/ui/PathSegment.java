package app.graph.ui;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * One segment of a linked path. segmentCount fills the array with the segment's coordinates and
 * returns its PathIterator segment type.
 */
abstract class PathSegment {

  /** The following segment, null after the last. */
  PathSegment next;

  public abstract int segmentCount(float[] coordinates);

  public abstract int segmentCount(double[] coordinates);

  abstract int segmentCount(float[] coordinates, AffineTransform transform);

  abstract int segmentCount(double[] coordinates, AffineTransform transform);

  /** Appends this segment's close to the path. */
  public abstract void closePath(GeneralPath path);

  /** The number of coordinates this segment uses. */
  public abstract int getSegmentSize();
}
