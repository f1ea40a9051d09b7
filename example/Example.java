/*
 * Builds a graph with one group node holding two plain nodes and prints the parent links the
 * hierarchy reports for all three. It then adds one bend to an edge between the two members and
 * paints that edge onto a white 260 by 200 image saved as example.png.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.base.NodeList;
import app.graph.ui.EdgeLayout;
import app.graph.ui.Graph;
import app.graph.ui.PathPainter;
import hierarchy.view.GroupNodeRealizer;
import hierarchy.view.Hierarchy;
import runtime.reflection.Node;

/** Builds a small grouped graph, bends an edge and paints it into example.png. */
public class Example {
  public static void main(String[] args) throws Exception {
    Graph graph = new Graph();
    Hierarchy hierarchy = new Hierarchy(graph);
    Node group = graph.createNode();
    graph.setNodeLayout(group, new GroupNodeRealizer());
    hierarchy.setGroupNode(group, true);
    Node a = graph.createNode();
    Node b = graph.createNode();
    // Bounds are x, y, width, height, so a spans 20 to 50 across and 40 to 70 down.
    graph.getNodeLayout(a).setBounds(new Rectangle2D.Double(20, 40, 30, 30));
    graph.getNodeLayout(b).setBounds(new Rectangle2D.Double(180, 140, 30, 30));
    NodeList members = new NodeList(a);
    members.add(b);
    hierarchy.moveNodes(members, group);
    System.out.println("parent of a is the group: " + (hierarchy.getParentNode(a) == group));
    System.out.println("parent of b is the group: " + (hierarchy.getParentNode(b) == group));
    System.out.println("parent of the group: " + hierarchy.getParentNode(group));

    EdgeLayout edge = graph.getEdgeLayout(graph.createEdge(a, b));
    edge.addBend(195, 55, null, 1); // through the default route's BendHandler, a GreedyRouter
    System.out.println("bends: " + edge.bendCount());

    // The canvas is large enough to cover b's far corner at (210, 170).
    BufferedImage image = new BufferedImage(260, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 260, 200);
    new PathPainter().paint(edge, edge.getPathModel(), edge.getPath(), g, false);
    // The graphics is released before the image is written, once painting is done.
    g.dispose();
    File png = new File("example.png");
    ImageIO.write(image, "png", png);
    System.out.println("painted: " + png.getAbsolutePath());
  }
}
