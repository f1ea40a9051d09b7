package app.graph.ui;

import hierarchy.view.GroupStrategy;

/**
 * Settings a graph shares with its node layouts.
 */
public class GraphContext {
  /**
   * Lays out the group nodes of the graph; null when the graph has no hierarchy.
   */
  public GroupStrategy groupLayouter;
}
