package Q.util;

/**
 * A single number.
 */
public interface Scalar {

  /**
   * The value this scalar holds; no range is imposed here.
   */
  double getNumber();
}
