package app.graph.ui;

import app.graph.geom.Coordinate;

/**
 * Places a marker relative to its owner through a location parameter.
 */
interface LocationModel {

  /** Returns the world location of the marker for the given parameter. */
  Coordinate getLocation(Marker marker, LocationParameter parameter);

  /** Returns the parameter that places a marker of the owner at the given world location. */
  LocationParameter createParameter(NodeLayout owner, Coordinate location);
}
