package app.graph.ui;

/**
 * One step of a fade that can be applied and reverted.
 */
interface FadeStep {

  void apply();

  /**
   * Undoes what apply() did.
   */
  void revert();
}
