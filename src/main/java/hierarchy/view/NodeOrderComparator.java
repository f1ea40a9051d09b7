package hierarchy.view;

import runtime.reflection.Node;
import app.graph.ui.Graph;

import java.util.Comparator;

class NodeOrderComparator implements Comparator {

  /**
   * Compares two nodes by the order values their graphs assign to them.
   *
   * @param o1 the first {@link Node} instance.
   * @param o2 the second {@link Node} instance.
   * @return result of the comparison of the order values of both nodes.
   */
  public int compare( final Object o1, final Object o2 ) {
    // Both nodes must be Node instances and their graphs Graph instances, or the casts throw
    // ClassCastException.
    final Node first = ( Node ) o1;
    final Node second = ( Node ) o2;
    final Graph graph1 = ( Graph ) first.getGraph();
    final Graph graph2 = ( Graph ) second.getGraph();
    // Order values from different graphs are compared directly, so the result only means something
    // when both graphs share one numbering.
    return graph1.getNodeOrder( first ).compareTo( graph2.getNodeOrder( second ) );
  }

}
