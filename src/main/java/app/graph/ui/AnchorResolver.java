package app.graph.ui;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Resolves the anchor point of one edge end from the edge's layout, path model and drawn path; the
 * meaning of the returned code is left to implementations.
 */
public interface AnchorResolver {
	/**
	 * Resolves the anchor of an edge end.
	 * @param edgeLayout The edge layout.
	 * @param pathLayout The path model of the edge.
	 * @param edgePath The path of the edge.
	 * @param targetToBend A point of the edge path.
     * @param turningPoint A point of the edge path.
	 * @return A result code.
	 */
	byte resolveAnchor(EdgeLayout edgeLayout, 
							   PathModel pathLayout, 
							   GeneralPath edgePath,
							   Point2D targetToBend,
							   Point2D turningPoint
							   );
}
