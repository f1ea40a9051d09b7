package hierarchy.view;

/**
 * Clamped accessor for a float value that must be in the range [0.0 ... 1.0].
 * Values given to {@link #setValue} that are lesser than 0.0 or greater than 1.0 will be clamped
 * to these values.
 */
public final class ClampedFraction {

  private float value;

  /**
   * Returns the float value in the range [0.0 ... 1.0].
   *
   * @return the float value in the range [0.0 ... 1.0].
   */
  public float getValue() {
    return value;
  }

  /**
   * Sets a new float value that must be in the range [0.0 ... 1.0].
   * Values below the lower bound 0.0 will be clamped to 0.0, values greater than the upper bound
   * 1.0 will be clamped to 1.0.
   *
   * @param value the float value in the range [0.0 ... 1.0].
   */
  public void setValue( final float value ) {
    // NaN passes neither comparison and is stored as is.
    if ( value < 0.0f ) {
      this.value = 0.0f;
    } else if ( value > 1.0f ) {
      this.value = 1.0f;
    } else {
      this.value = value;
    }
  }

}
