package app.graph.ui;

/**
 * A mover that also relocates a marker through its location model.
 */
final class NodeMover extends TargetMover {

	/**
	 * Creates new instance.
	 * @param node The marker that is moved along. May be <code>null</code>.
	 * @param view The port passed on to {@link TargetMover}.
	 * @param ghost The location passed on to the base mover.
	 * @param modifiers The modifiers passed on to the base mover.
	 */
	NodeMover(Marker node, Port view, app.graph.geom.Coordinate ghost, byte modifiers) {
		super(view, ghost, modifiers);
        this.factory = node;
	}
	
	/**
	 * Requires a non-null marker; callers should check hasNode first.
	 */
	app.graph.geom.Coordinate computeLocation(double mx, double my) {
		return this.factory.getConfiguration().getLocationModel().getLocation(this.factory, this.computeNewPosition(mx, my));
	}
	
	boolean hasNode() {
		return this.factory != null;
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
		if(this.hasNode()) {
			this.factory.setParameter(this.computeNewPosition(mx, my));
		}
	}

	/**
	 * Builds a location parameter relative to the marker's owner from the mapped mouse point;
	 * throws if the marker is null.
	 */
	private LocationParameter computeNewPosition(double mx, double my) {
        Marker node = this.factory;
        return node.getConfiguration().getLocationModel().createParameter(node.getOwner(), new app.graph.geom.Coordinate(
				this.mapX(mx),
				this.mapY(my)
				));
	}

    private final Marker factory;
}
