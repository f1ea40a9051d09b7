package app.graph.ui;

/**
 * A double value that can be read and set.
 */
interface DoubleValue {

  double getValue();

  void setValue(double value);
}
