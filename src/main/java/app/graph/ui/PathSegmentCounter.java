package app.graph.ui;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Path segment where every query reports four values per segment regardless of the given arrays.
 */
final class PathSegmentCounter extends PathSegment {

  public int segmentCount(double[] dArray){
    return 4;
  }


  public int segmentCount(float[] fArray){
    return 4;
  }


  int segmentCount(double[] dArray, AffineTransform affineTransform) {
    return 4;
  }


  int segmentCount(float[] fArray, AffineTransform affineTransform) {
    return 4;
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
