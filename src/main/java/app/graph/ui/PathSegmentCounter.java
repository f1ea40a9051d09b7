package app.graph.ui;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Closing segment of a path; it reports type SEG_CLOSE and leaves the given arrays unchanged.
 */
final class PathSegmentCounter extends PathSegment {

  public int currentSegment(double[] dArray){
    return PathIterator.SEG_CLOSE;
  }


  public int currentSegment(float[] fArray){
    return PathIterator.SEG_CLOSE;
  }


  int currentSegment(double[] dArray, AffineTransform affineTransform) {
    return PathIterator.SEG_CLOSE;
  }


  int currentSegment(float[] fArray, AffineTransform affineTransform) {
    return PathIterator.SEG_CLOSE;
  }


  /**
   * Closing delegates to the path so its current point returns to the last moveTo.
   */
  public void closePath(GeneralPath generalPath) {
    generalPath.closePath();
  }


  public int getSegmentSize(){
    return 4;
  }
}
