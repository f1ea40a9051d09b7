package app.graph.ui;

/**
 * A controller for mouse sensitive moving operations on a port.
 */
public class TargetMover extends Mover {
	
	/**
	 * @param port The port to be moved.
	 * @param origin The location passed on to the base mover.
	 * @param modifiers The modifiers passed on to the base mover.
	 */
	public TargetMover(Port port, app.graph.geom.Coordinate origin, byte modifiers) {
		super(origin, modifiers);
		this.target = port;
	}
	
	/**
	 * @return The port to be moved.
	 */
	public Port getTarget() {
		return this.target;
	}
	
	/**
	 * Repositions the port relative to the node layout it belongs to.
	 * @param mx Mouse x coordinate.
	 * @param my Mouse y coordinate.
	 */
	public void moveTo(double mx, double my) {
		// Offsets are stored relative to the center of the node layout at the port's end of the
		// edge: the source layout for a source port, the target layout otherwise.
		EdgeLayout elr = this.target.getEdgeLayout();
        NodeLayout r;
		if(elr.getSourcePort() == this.target) {
			r = elr.getSourceNode(); 
            if (NodeLayout.alternate) {
                r = elr.getTargetNode();
            }
		} else {
			r = elr.getTargetNode();
		}
		double ox = r.getCenterX();
		double oy = r.getCenterY();
		// Example: mapped point (120, 80) with center (100, 50) gives offsets (20, 30).
		this.target.setOffsets(this.mapX(mx) - ox, this.mapY(my) - oy);
	}
	
	private Port target;
}
