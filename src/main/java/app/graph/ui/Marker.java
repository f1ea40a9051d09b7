package app.graph.ui;

/**
 * A marker on a node layout, placed by the location model of its port configuration.
 */
public class Marker {

  /** The one configurator of port configurations. */
  private static final NodePortConfigurator configurator = new NodePortConfigurator(new ConfiguratorTag());

  private final NodeLayout owner;
  NodePortConfiguration portConfiguration;
  /**
   * Null until setParameter is first called; the location model reads dx and dy from it.
   */
  private LocationParameter parameter;
  private boolean active = true;

  /** Creates a marker on the owner, with the default port configuration. */
  public Marker(NodeLayout owner) {
    this.owner = owner;
    this.portConfiguration = configurator.getDefault();
    // The marker adds itself while still being constructed, so owner.markers lists it from this
    // point on.
    owner.markers.add(this);
  }

  public static NodePortConfigurator getConfigurator() {
    return configurator;
  }

  NodePortConfiguration getConfiguration() {
    return this.portConfiguration;
  }

  void setParameter(LocationParameter parameter) {
    this.parameter = parameter;
  }

  NodeLayout getOwner() {
    return this.owner;
  }

  boolean isActive() {
    return this.active;
  }

  void setActive(boolean active) {
    this.active = active;
  }
}
