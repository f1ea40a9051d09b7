package app.graph.ui;

/**
 * A scale based on the x coordinates of node layouts, relative to the
 * bounding box of the graph.
 */
final class LinearScale extends Scale {

    public LinearScale() {
        this(false);
    }

	/**
	 * Creates new instance.
	 * @param reversed Flag to indicate whether the scale should set
	 * its value range in reverse order, that is, from the maximum
	 * to the minimum.
	 */
	public LinearScale(boolean reversed) {
        super(null);
        // Before any range update, min is 0 and span is 1e-16, so max starts at 1e-16.
        this.max = (this.min + this.span);
		this.reversed = reversed;
	}

    public void updateRange(Graph g) {
        this.min = g.getBoundingBox().getX();
        this.span = g.getBoundingBox().getWidth();
        // A zero-width bounding box would make normalize divide by zero, so the span is replaced
        // by a tiny positive value.
        if (this.span == 0.0D) {
            this.span = 1.0E-16D;
        }
        this.max = (this.min + this.span);
    }

    /**
     * Maps x to 0 at the left edge and 1 at the right; reversed maps the other way. Example: min
     * 10, span 40, x 20 gives 0.25, or 0.75 reversed.
     */
    public double normalize(NodeLayout layout) {
        double pos = layout.getX();
        if (!this.reversed) {
            return (pos - this.min) / this.span;
        }
        return (this.max - pos) / this.span;
    }

    /**
     * The copy keeps only the direction; its range stays at the defaults until updateRange is
     * called.
     */
    public Scale copy() {
        return new LinearScale(this.reversed);
    }

    private double min = 0.0D;
    private double max;
    private double span = 1.0E-16D;

    private final boolean reversed;
}
