package app.graph.ui;

/**
 * A mover that also relocates a marker through its location model.
 */
final class NodeMover extends TargetMover {

	/**
	 * Creates new instance.
	 * @param marker The marker that is moved along. May be <code>null</code>.
	 * @param port The port passed on to {@link TargetMover}.
	 * @param origin The location passed on to the base mover.
	 * @param modifiers The modifiers passed on to the base mover.
	 */
	NodeMover(Marker marker, Port port, app.graph.geom.Coordinate origin, byte modifiers) {
		super(port, origin, modifiers);
        this.marker = marker;
	}
	
	/**
	 * Requires a non-null marker; callers should check hasMarker first.
	 */
	app.graph.geom.Coordinate computeLocation(double mx, double my) {
		return this.marker.getConfiguration().getLocationModel().getLocation(this.marker, this.computeNewPosition(mx, my));
	}
	
	boolean hasMarker() {
		return this.marker != null;
	}

	/**
	 * Repositions the port and, if present, the marker.
	 * @param mx Mouse x coordinate.
	 * @param my Mouse y coordinate.
	 */
	public void moveTo(double mx, double my) {
		// The port is moved first so the marker's new parameter is computed after the base offsets
		// are set.
		super.moveTo(mx, my);
		if(this.hasMarker()) {
			this.marker.setParameter(this.computeNewPosition(mx, my));
		}
	}

	/**
	 * Builds a location parameter relative to the marker's owner from the mapped mouse point;
	 * throws if the marker is null.
	 */
	private LocationParameter computeNewPosition(double mx, double my) {
        return this.marker.getConfiguration().getLocationModel().createParameter(this.marker.getOwner(), new app.graph.geom.Coordinate(
				this.mapX(mx),
				this.mapY(my)
				));
	}

    private final Marker marker;
}
