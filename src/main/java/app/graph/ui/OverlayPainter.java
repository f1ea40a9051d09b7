/*
 * Drawable that asks an overlay renderer to paint each coordinate in an item list, passing along
 * the highlighted node and edge. It then paints the renderer's highlight when highlighting is
 * enabled and a highlight is set. Its bounds are the clip rectangle, widened to cover the
 * highlight bounds under that same condition.
 */
package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints the items of a list through an overlay renderer.
 */
class OverlayPainter implements Drawable {

	OverlayPainter(OverlayRenderer overlay, app.graph.model.ItemList selection,
			Rectangle2D clip, runtime.reflection.Node highlightedNode, runtime.reflection.Edge highlightedEdge) {
		super();
        this.outer = overlay;
		this.items = selection;
		this.bounds = clip;
		this.node = highlightedNode;
		this.edge = highlightedEdge;
	}

	/**
	 * @see Drawable#paint(Graphics2D)
	 */
	public void paint(Graphics2D gfx) {
        boolean entered = NodeLayout.alternate;
		final OverlayRenderer renderer = this.outer;
		app.graph.model.Cursor cursor = this.items.cursor();
		while (cursor.hasCurrent()) {
			// Every entry in the list must be a Coordinate; any other value fails this cast.
			final app.graph.geom.Coordinate point = (app.graph.geom.Coordinate) cursor.current();
			renderer.paintItem(gfx, point, this.node, this.edge);
			cursor.next();
			if (entered) {
				return;
			}
		}
		if((OverlayRenderer.isHighlightEnabled(renderer)) && (renderer.highlight != null)) {
			renderer.paintHighlight(gfx, renderer.highlight);
        }
	}

	/**
	 * @see Drawable#getBounds()
	 */
	public Rectangle getBounds() {
        if ((OverlayRenderer.isHighlightEnabled(this.outer)) && (this.outer.highlight != null)) {
            // createUnion yields a Rectangle2D, and getBounds turns it back into the smallest
            // integer Rectangle that encloses both areas.
            return this.bounds.getBounds().createUnion(
                    OverlayRenderer.getHighlightBounds(this.outer)).getBounds();
		}
		return this.bounds.getBounds();
	}
	
	app.graph.model.ItemList items;
	Rectangle2D bounds;
	runtime.reflection.Edge edge;
	runtime.reflection.Node node;
	private final OverlayRenderer outer;
}
