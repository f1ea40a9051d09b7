/*
 * Checks the group node realizer: how collapsing and expanding change its frame, how a group in a
 * hierarchy is fitted around its children, how its settings survive a write and read, and how its
 * default configuration is registered and applied. It also tests two helpers: a map that gives
 * each node's label size, and a fraction that is clamped to the range 0 to 1. Each test builds its
 * own realizer or graph, so no state is shared between tests.
 */
package hierarchy.view;

import static org.junit.Assert.*;

import Q.P.OJ;
import Q.P.R7;
import Q.P.Sj;
import Q.P.bC;
import app.base.NodeList;
import app.geom.Insets2D;
import app.geom.Size;
import app.graph.ui.ConfigurationRegistry;
import app.graph.ui.EdgeLayout;
import app.graph.ui.Graph;
import app.graph.ui.NodeLabel;
import app.graph.ui.NodeLayout;
import app.io.VersionMismatchException;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;
import runtime.reflection.Node;

public class GroupNodeRealizerTest {

  @Test
  public void collapseRaisesMinimumToLabelAndExpandKeepsFrame() {
    GroupNodeRealizer gnr = new GroupNodeRealizer();
    gnr.setLabel(new NodeLabel(new Size(120, 30)));
    gnr.setLocation(5, 7);
    gnr.setSize(300, 200);
    // Collapsing raises the minimum to the label's 120 width and a height of 80. The frame keeps
    // its 5,7 corner and shrinks from 300 by 200 to 120 by 80.
    gnr.setCollapsed(true);
    assertEquals(120, gnr.getMinWidth(), 0);
    assertEquals(80, gnr.getMinHeight(), 0);
    assertEquals(new Rectangle2D.Double(5, 7, 120, 80), gnr.getBoundingBox());
    // Expanding again does not restore the old 300 by 200 frame; the collapsed 120 by 80 box
    // stays.
    gnr.setCollapsed(false);
    assertFalse(gnr.isCollapsed());
    assertEquals(new Rectangle2D.Double(5, 7, 120, 80), gnr.getBoundingBox());
  }

  @Test
  public void groupInHierarchyFitsItsChildrenPlusInsets() {
    Graph graph = new Graph();
    Hierarchy hierarchy = new Hierarchy(graph);
    Node group = graph.createNode();
    Node a = graph.createNode();
    Node b = graph.createNode();
    GroupNodeRealizer gnr = new GroupNodeRealizer();
    graph.setNodeLayout(group, gnr);
    hierarchy.setGroupNode(group, true);
    // Children a and b together span 0,0 to 140,70, which is the box the group must fit before its
    // insets are added.
    graph.getNodeLayout(a).setBounds(new Rectangle2D.Double(0, 0, 30, 30));
    graph.getNodeLayout(b).setBounds(new Rectangle2D.Double(100, 50, 40, 20));
    NodeList children = new NodeList(a);
    children.add(b);
    hierarchy.moveNodes(children, group);
    Node outside = graph.createNode();
    graph.getNodeLayout(outside).setBounds(new Rectangle2D.Double(400, 0, 20, 20));
    // The edge leaves the group toward a node at x 400, so its source arrow point sits on the
    // group's right side.
    EdgeLayout edge = graph.getEdgeLayout(graph.createEdge(group, outside));

    // Setting insets triggers a refit: 10 on every side turns the 140 by 70 union into -10,-10
    // with size 160 by 90.
    gnr.setNodeInsets(new Insets2D(10, 10, 10, 10));
    assertEquals(new Rectangle2D.Double(-10, -10, 160, 90), gnr.getBoundingBox());
    // the layouter's new frame moves the edges at the group
    assertEquals(150, edge.getSourceArrowPoint().getX(), 0);
    // Reading the bounding box ran the relayout and cleared the dirty flag.
    assertFalse(gnr.isDirty());
    NodeBoundsProvider provider = gnr.getBoundsProvider();
    assertTrue(provider instanceof NodeLayoutHandler);
    assertEquals(gnr.getBoundingBox(), provider.getBounds());

    // label insets add to the node insets; the minimum size wins over a smaller fit
    gnr.setMinWidth(300);
    // A top label inset of 5 adds to the node inset of 10, so y becomes -15 and height 70 + 15 +
    // 10 = 95. The width is 300 because the minimum of 300 beats the fitted 160.
    gnr.setLabelInsets(new Insets2D(5, 0, 0, 0));
    assertEquals(new Rectangle2D.Double(-10, -15, 300, 95), gnr.getBoundingBox());

    // collapsed, a relayout keeps the minimum size
    gnr.setCollapsed(true);
    // Collapsing only marks the realizer dirty; the relayout waits until the next bounding box
    // read.
    assertTrue(gnr.isDirty());
    // The collapsed frame keeps width 300 and location -10,-15, and its height drops to 80.
    assertEquals(new Rectangle2D.Double(-10, -15, 300, 80), gnr.getBoundingBox());
    assertFalse(gnr.isDirty());

    // without auto layout an expanded group keeps its frame
    gnr.setCollapsed(false);
    gnr.setAutoLayout(false);
    // With auto layout off, the dirty flag alone does not refit the expanded group, so the box
    // keeps its 80 height.
    gnr.setDirty(true);
    assertEquals(new Rectangle2D.Double(-10, -15, 300, 80), gnr.getBoundingBox());
  }

  @Test
  public void writeThenReadRestoresSettingsAndOtherVersionsFail() throws Exception {
    GroupNodeRealizer gnr = new GroupNodeRealizer();
    // Every setting below differs from a fresh realizer's, so the round trip can only pass if each
    // one is written and read back.
    gnr.setBounds(new Rectangle2D.Double(1, 2, 150, 90));
    gnr.setNodeInsets(new Insets2D(1, 2, 3, 4));
    gnr.setLabelInsets(new Insets2D(5, 6, 7, 8));
    gnr.setMinWidth(110);
    gnr.setMinHeight(70);
    gnr.setCollapsed(true);
    gnr.setAutoLayout(false);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    gnr.write(out);
    out.close();

    GroupNodeRealizer copy = new GroupNodeRealizer();
    copy.read(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    // Insets are compared field by field through the helper, not with a single equals call.
    assertInsets(gnr.getNodeInsets(), copy.getNodeInsets());
    assertInsets(gnr.getLabelInsets(), copy.getLabelInsets());
    assertEquals(110, copy.getMinWidth(), 0);
    assertEquals(70, copy.getMinHeight(), 0);
    assertTrue(copy.isCollapsed());
    assertFalse(copy.isAutoLayout());
    assertEquals(gnr.getBoundingBox(), copy.getBoundingBox());

    bytes = new ByteArrayOutputStream();
    out = new ObjectOutputStream(bytes);
    // A stream holding only the byte 1 is not accepted as a valid version, so read must throw
    // VersionMismatchException.
    out.writeByte(1);
    out.close();
    try {
      copy.read(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      fail();
    } catch (VersionMismatchException expected) {
    }
  }

  @Test
  public void defaultMapRegistersAndAppliesToARealizer() {
    ConfigurationRegistry registry = GroupNodeRealizer.getDefaultFactory();
    registry.register("group", GroupNodeRealizer.createDefaultMap());
    GroupNodeRealizer gnr = new GroupNodeRealizer();
    gnr.setSize(100, 80);
    // Applying the configuration binds its constraints to this realizer's 100 by 80 region.
    registry.applyConfig(gnr, "group");

    // One RegionConstraints object is registered for all four of these types, so each lookup
    // returns the same instance.
    Object constraints = registry.getByType("group", OJ.class);
    assertTrue(constraints instanceof RegionConstraints);
    assertSame(constraints, registry.getByType("group", R7.class));
    assertSame(constraints, registry.getByType("group", Sj.class));
    assertSame(constraints, registry.getByType("group", bC.class));
    assertTrue(registry.getByType("group", Q.P.P.o.class) instanceof MinimumSizeHandler);

    // initialize bound the constraints to the realizer's region
    NodeLayout child = new NodeLayout();
    child.setSize(10, 10);
    // The region is 100 wide. A 10-wide child at x 90 ends at 100 and fits; at x 95 it would end
    // at 105 and is refused.
    assertTrue(((RegionConstraints) constraints).isLocationAllowed(child, 90, 5));
    assertFalse(((RegionConstraints) constraints).isLocationAllowed(child, 95, 5));

    try {
      // An unregistered configuration name is rejected with IllegalArgumentException.
      registry.applyConfig(gnr, "no such configuration");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void nodeLocationMapGivesLabelSizes() {
    Graph graph = new Graph();
    Node labelled = graph.createNode();
    Node plain = graph.createNode();
    Size size = new Size(40, 12);
    graph.getNodeLayout(labelled).setLabel(new NodeLabel(size));
    NodeLocationMap map = new NodeLocationMap(graph);
    // For a labelled node the map returns the label's own Size object, not a copy.
    assertSame(size, map.get(labelled));
    // A node with no label still gets a Size, and it is zero by zero.
    Size none = (Size) map.get(plain);
    assertEquals(0, none.getWidth(), 0);
    assertEquals(0, none.getHeight(), 0);
  }

  @Test
  public void clampedFractionClampsToTheUnitRange() {
    ClampedFraction f = new ClampedFraction();
    // Values below 0 are stored as 0, values above 1 as 1, and values inside the range are kept
    // exactly.
    f.setValue(-0.5f);
    assertEquals(0f, f.getValue(), 0f);
    f.setValue(1.5f);
    assertEquals(1f, f.getValue(), 0f);
    f.setValue(0.25f);
    assertEquals(0.25f, f.getValue(), 0f);
  }

  /**
   * Compares the four inset fields one by one, each with zero tolerance.
   */
  private static void assertInsets(Insets2D expected, Insets2D actual) {
    assertEquals(expected.top, actual.top, 0);
    assertEquals(expected.bottom, actual.bottom, 0);
    assertEquals(expected.left, actual.left, 0);
    assertEquals(expected.right, actual.right, 0);
  }
}
