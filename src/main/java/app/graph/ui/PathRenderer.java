package app.graph.ui;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints the path of an edge.
 */
public interface PathRenderer
{
  /** Paints the whole edge: highlight, line, marks, arrows and bends. */
  void paint(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, Graphics2D g, boolean selected);

  /** Paints only the line of the edge. */
  void paintPath(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, Graphics2D g, boolean selected);
}
