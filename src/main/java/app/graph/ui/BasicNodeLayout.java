package app.graph.ui;

import app.geom.Insets2D;
import app.geom.Size;
import hierarchy.view.NodeBoundsProvider;
import runtime.reflection.Node;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The configurable realizer: a node layout whose behaviour comes from a
 * {@link RealizerConfiguration} of the {@link ConfigurationRegistry}.
 */
public class BasicNodeLayout extends NodeLayout {

  /**
   * One registry shared by every layout, created with the package-only token.
   */
  private static final ConfigurationRegistry DEFAULT_FACTORY = new ConfigurationRegistry(new AccessToken());

  /** The context of the graph this layout belongs to, or a fresh one while it is in none. */
  protected GraphContext graphContext = new GraphContext();

  /**
   * Every new layout starts on the default configuration.
   */
  RealizerConfiguration configuration = DEFAULT_FACTORY.getDefaultConfig();

  /** Built on demand for the current configuration; invalidate drops it. */
  private NodeBoundsProvider boundsProvider;

  public BasicNodeLayout() {
  }

  /**
   * Creates a layout with the frame and label of the prototype, and its configuration when the
   * prototype is configurable too.
   */
  public BasicNodeLayout(NodeLayout prototype) {
    // Fields are copied directly, so neither boundsChanged nor refresh runs.
    x = prototype.x;
    y = prototype.y;
    width = prototype.width;
    height = prototype.height;
    setLabel(prototype.getLabel());
    if (prototype instanceof BasicNodeLayout) {
      // The configuration object is shared, not copied; other prototypes leave the default in
      // place.
      configuration = ((BasicNodeLayout) prototype).configuration;
    }
  }

  /**
   * Returns the registry of the realizer configurations.
   */
  public static ConfigurationRegistry getDefaultFactory() {
    return DEFAULT_FACTORY;
  }

  void bind(Graph graph, Node node) {
    super.bind(graph, node);
    // Leaving a graph gives a fresh, unshared context.
    graphContext = graph == null ? new GraphContext() : graph.getGraphContext();
  }

  /**
   * Copies frame, label and configuration of the prototype.
   */
  protected void copyFrom(BasicNodeLayout prototype) {
    setFrame(prototype.x, prototype.y, prototype.width, prototype.height);
    setLabel(prototype.getLabel());
    // Shares the prototype's configuration object.
    configuration = prototype.configuration;
  }

  public NodeLayout createCopy(NodeLayout original) {
    return new BasicNodeLayout(original);
  }

  public void setBounds(Rectangle2D bounds) {
    // The frame is updated first, so refresh repaints the new bounds.
    super.setBounds(bounds);
    boundsChanged();
  }

  /**
   * Called after the frame changed; repaints the views.
   */
  protected void boundsChanged() {
    refresh();
  }

  /**
   * Returns the provider of this node's bounds, collapsed state and insets.
   */
  public NodeBoundsProvider getBoundsProvider() {
    // Built lazily and kept until invalidate.
    if (boundsProvider == null) {
      boundsProvider = new FrameBoundsProvider();
    }
    return boundsProvider;
  }

  /**
   * Drops what was derived from the configuration (the bounds provider).
   */
  void invalidate() {
    // The next getBoundsProvider builds a new provider, and the collapsed flag and insets set on
    // the old one are lost.
    boundsProvider = null;
  }

  /**
   * Asks the views of the graph to repaint; nothing while in no graph.
   */
  void refresh() {
    if (getGraph() != null) {
      getGraph().updateViews();
    }
  }

  /**
   * Writes frame and label; read reads them in the same order.
   */
  public void write(ObjectOutputStream out) throws IOException {
    // Order is x, y, width, height, a label flag, then label width and height; read must consume
    // the same order.
    out.writeDouble(x);
    out.writeDouble(y);
    out.writeDouble(width);
    out.writeDouble(height);
    NodeLabel label = getLabel();
    out.writeBoolean(label != null);
    if (label != null) {
      // Only the label's size is written.
      out.writeDouble(label.getSize().getWidth());
      out.writeDouble(label.getSize().getHeight());
    }
  }

  public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Java evaluates arguments left to right, so the four reads land in x, y, width, height order.
    setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    // The label read back carries only the stored size.
    setLabel(in.readBoolean() ? new NodeLabel(new Size(in.readDouble(), in.readDouble())) : null);
  }

  /**
   * The bounds provider of a plain node: its frame, plus the collapsed flag and insets it is given.
   */
  private class FrameBoundsProvider implements NodeBoundsProvider {
    private boolean collapsed;
    /**
     * Zero insets until setInsets is called.
     */
    private Insets2D insets = new Insets2D(0, 0, 0, 0);

    public void setCollapsed(boolean collapsed) {
      this.collapsed = collapsed;
    }

    public boolean isCollapsed() {
      return collapsed;
    }

    public Rectangle2D getBounds() {
      // The frame itself; the collapsed flag does not change it.
      return getBoundingBox();
    }

    public void setInsets(Insets2D insets) {
      this.insets = insets;
    }

    public Insets2D getInsets() {
      return insets;
    }
  }
}
