/*
 * Single-method callback that receives a NodeLayout to act on.
 */
package app.graph.ui;

public abstract interface RouteHandler
{
  public abstract void handle(NodeLayout layout);
}
