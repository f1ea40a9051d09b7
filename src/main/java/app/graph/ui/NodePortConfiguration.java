package app.graph.ui;

/**
 * A named set of port service implementations, registered with the NodePortConfigurator.
 */
class NodePortConfiguration {

  /** Places a marker at its owner's center plus the offset held by the parameter. */
  private static final LocationModel centerModel = new LocationModel() {
    public app.graph.geom.Coordinate getLocation(Marker marker, LocationParameter parameter) {
      NodeLayout owner = marker.getOwner();
      return new app.graph.geom.Coordinate(owner.getCenterX() + parameter.dx, owner.getCenterY() + parameter.dy);
    }

    public LocationParameter createParameter(NodeLayout owner, app.graph.geom.Coordinate location) {
      // Inverse of getLocation: location (110, 60) with the center at (100, 50) gives offset (10,
      // 10).
      return new LocationParameter(location.getX() - owner.getCenterX(), location.getY() - owner.getCenterY());
    }
  };

  final String name;
  P9 p9Impl;
  Rz rzImpl;
  PE peImpl;
  c_ cImpl;
  i iImpl;
  OL olImpl;
  SN snImpl;

  NodePortConfiguration(String name) {
    this.name = name;
  }

  LocationModel getLocationModel() {
    // Every configuration returns the same shared center model, whatever its name.
    return centerModel;
  }
}
