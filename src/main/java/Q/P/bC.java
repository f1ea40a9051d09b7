package Q.P;

import app.graph.ui.BasicNodeLayout;

/**
 * Key type of a configuration implementation that is initialized with each realizer the
 * configuration is applied to.
 */
public interface bC {
  /**
   * Binds this implementation to the given realizer.
   */
  void initialize(BasicNodeLayout realizer);
}
