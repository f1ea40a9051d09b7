package hierarchy.view;

import app.base.BaseGraph;

/**
 * Visits the graphs of a hierarchy.
 */
interface ElementVisitor {

  /**
   * Receives one graph of the hierarchy per call.
   */
  void visit( BaseGraph element );
}
