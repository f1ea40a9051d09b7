/*
 * Fixed integer size constants; the private constructor blocks instantiation.
 */
package app.graph.ui;

class Dimensions
{
  static final int WIDTH = 81;
  static final int HEIGHT = 46;
  static final int OFFSET = 124;
  
  private Dimensions() {}
}
