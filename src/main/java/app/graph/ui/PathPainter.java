package app.graph.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import runtime.reflection.ListCell;

/** 
 * Implements the painting of the path of an edge together with its
 * selection, arrows and bends.
*/
public class PathPainter implements PathRenderer {
    
    /* protect attribute-access to enable subclassing */

    /** 
     * returns the path to be rendered.
     * For splined edges a converted copy of the path is returned.
     */
    protected GeneralPath adjustPath(EdgeLayout edgeLayout, PathModel model, 
        GeneralPath shape, RenderContext c, boolean selected) {
        // Splined edges get a converted path; all other edges use the given shape unchanged.
        return edgeLayout.isSplined() ? PathUtil.toSpline(shape) : shape;
    }
    
    /** 
     * returns the Paint that is used for painting the line.
     * This is by default the line paint of the edge
     */
    protected Paint getFillPaint(EdgeLayout edgeLayout, boolean selected) {
        return edgeLayout.getLinePaint();
    }

    /** 
     * returns the paint that is used for painting the background 
     * (i.e. highlighting) of selected edges.
     */
    protected Paint getDefaultPaint(EdgeLayout edgeLayout, boolean selected) {
        return EdgeLayout.getSelectionPaint();
    }

    /** 
     * returns the stroke that's used for painting the line.
     * This is by default the stroke of the edge
     */
    protected Stroke getStroke(EdgeLayout edgeLayout, boolean selected) {
        return edgeLayout.getLineStroke();
    }

    /** 
     * returns the default stroke that's used for painting the
     * highlighting of selected edges
     */
    protected Stroke getDefaultStroke(EdgeLayout edgeLayout, boolean selected) {
        return EdgeLayout.getSelectionStroke();
    }

    /** 
     * returns the stroke that is used by {@link #paintPath(EdgeLayout, PathModel, GeneralPath, Graphics2D, boolean)}.
     */
    protected Stroke getBoundsStroke(EdgeLayout edgeLayout, boolean selected) {
        return Strokes.PATH_STROKE;
    }
    
    /** 
     * Prepares the graphics for painting the highlighting of a selected edge.
     * The stroke is 4 units wider than the edge stroke, unless the edge stroke
     * is thinner than the default stroke, in which case the default stroke is used.
     * Returns <code>false</code> if nothing has to be painted.
     */
    protected boolean paintFill(EdgeLayout edgeLayout, Graphics2D graphics, boolean selected) {
        boolean alternate = NodeLayout.alternateMode;
        Paint selectionPaint = getDefaultPaint(edgeLayout, selected);
        // Nothing is prepared for unselected edges or when there is no selection paint.
        if( selectionPaint != null && selected ) {
         
            Stroke stroke = getStroke(edgeLayout, true);
            Stroke defaultStroke = getDefaultStroke(edgeLayout, selected);
            if(stroke instanceof BasicStroke && defaultStroke instanceof BasicStroke) {
                // The float widths are compared, so any edge stroke thinner than the default
                // (e.g. 1.5 against 2.0) gets the default stroke.
                float diff = ((BasicStroke)stroke).getLineWidth() - ((BasicStroke)defaultStroke).getLineWidth();
                if(diff>=0) {
                    // Adds 4 units to the edge width, e.g. 2.0 becomes 6.0, leaving 2 units of
                    // highlight on each side of the line.
                    graphics.setStroke( new BasicStroke(
                        ((BasicStroke)stroke).getLineWidth() + 4.0f, 
                        BasicStroke.CAP_SQUARE, 
                        BasicStroke.JOIN_BEVEL) 
                    );
                    // In alternate mode the widened stroke is replaced by the default stroke
                    // below.
                    if(!alternate) {
                        graphics.setPaint( selectionPaint );
                        return true;
                    }
                }
                graphics.setStroke( defaultStroke );
                if(alternate) {
                    graphics.setStroke( defaultStroke );
                }
            } else {
                // Widths of non-basic strokes cannot be compared, so the default stroke is used.
                graphics.setStroke( defaultStroke );
            }

            // add highlight
            graphics.setPaint( selectionPaint );
            return true;
        }
        return false;
    }

    /** 
     * same functionality as {@link #paintFill(EdgeLayout, Graphics2D, boolean)}
     * but the paint is taken from {@link #getFillPaint(EdgeLayout, boolean)}
     * and the stroke from {@link #getStroke(EdgeLayout, boolean)}
     */
    protected boolean paintFillWithStroke(EdgeLayout edgeLayout, Graphics2D graphics, boolean selected) {
        Paint fill = getFillPaint(edgeLayout, selected);
        if(fill != null) {
            graphics.setStroke(getStroke(edgeLayout, selected));
            graphics.setPaint(fill);
            return true;
        }
        return false;
    }

    /** 
     * Returns whether extra decoration is painted; <code>false</code> by default.
     */
    protected boolean needsDecoration(EdgeLayout edgeLayout, Graphics2D graphics, boolean selected) {
        return false;
    }
    
    /* interface implementation */
    
    public void paint(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, Graphics2D graphics2D, boolean selected) {
        RenderContext c = RenderContextFactory.create(edgeLayout, graphics2D);
	//create a temporary graphics that will be disposed automatically
	Graphics2D graphics = (Graphics2D)graphics2D.create();
	// Disposing in finally releases the copy even if a step throws. Stroke and paint changes made
	// on the copy never reach the caller's graphics.
	try {
	    // All later steps use the adjusted path.
	    shape = adjustPath(edgeLayout, model, shape, c, selected);

            // Order matters because each step paints over the previous one: highlight and line
            // first, then decoration, selection marks, arrows and bends on top.
            paintBackground(edgeLayout, model, shape, graphics, selected);
            paintDecoration(edgeLayout, model, shape, graphics, selected);
	    // Selection marks are drawn unless the hint is explicitly set to off.
	    if(hasRenderingHint(graphics, false)) {
		paintSelection(edgeLayout, graphics, selected);
	    }
            paintMarkers(edgeLayout, model, shape, graphics, selected);
	    paintBends(edgeLayout, model, shape, graphics, selected);
        } finally {
	    graphics.dispose();
    	}
    }
    
    /** draws the highlighting of a selected edge and then the path itself.
    */
    protected void paintBackground(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, 
        Graphics2D graphics, boolean selected) {
        // The wide highlight is drawn first so that the line drawn next lies on top of it.
        boolean filled = paintFill(edgeLayout, graphics, selected);
        if(filled) {
            drawOutline(edgeLayout, graphics, shape, true);
        }
        if(paintFillWithStroke(edgeLayout, graphics, selected)) {
            drawOutline(edgeLayout, graphics, shape, false);
            // Bend marks are only drawn when the edge has a line paint.
            paintBendMarkers(edgeLayout, model, shape, graphics);
        }
    }
        
    /** paints extra decoration on top of the {@link #paintBackground(EdgeLayout, PathModel, GeneralPath, Graphics2D, boolean) background}
    * if {@link #needsDecoration(EdgeLayout, Graphics2D, boolean)} returns <code>true</code>.
    */
    protected void paintDecoration(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, 
        Graphics2D graphics, boolean selected) {
        if (!needsDecoration(edgeLayout, graphics, selected)) {
            return;
        }
        drawOutline(edgeLayout, graphics, shape, selected);
    }

    /**
     * The selected flag is ignored here. Subclasses can override this to vary the outline.
     */
    protected void drawOutline(EdgeLayout edgeLayout, Graphics2D graphics, GeneralPath shape, boolean selected) {
        graphics.draw(shape);
    }
    
    /**  draws the selection marks of the edge.*/
    protected void paintSelection(EdgeLayout edgeLayout, Graphics2D graphics, boolean selected) {
        edgeLayout.paintSelectionMarks(graphics);
    }

    /**  draws the arrows of the edge. */
    protected void paintMarkers(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, 
        Graphics2D graphics, boolean selected) {
        edgeLayout.paintArrows(graphics);
    }

    /** paints the highlighted bends of the edge */
    protected void paintHighlight(EdgeLayout edgeLayout, PathModel model, 
        GeneralPath shape, Graphics2D graphics) {
        edgeLayout.paintHighlightedBends(graphics);
    }
    
    /** paints the bends, for selected edges also the highlighted ones */
    protected void paintBends(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, Graphics2D graphics, boolean selected) {
        if (selected) {
            // Highlighted bends are drawn before the regular bends, which end up on top.
            paintHighlight(edgeLayout, model, shape, graphics);
        }
        edgeLayout.paintBends(graphics);
    }
    /** paints the bend marks of the edge
    */
    protected void paintBendMarkers(EdgeLayout edgeLayout, PathModel model, GeneralPath shape, Graphics2D graphics) {
        edgeLayout.paintBendMarks(graphics);
    }
    
    /**
    * Paints the path of the edge with the stroke returned by
    * {@link #getBoundsStroke(EdgeLayout, boolean)}.
    * In straight line mode the source, the bends and the target are
    * connected by straight lines, otherwise the path is drawn, extended
    * to the arrow points where the edge has arrows.
    * The paint and stroke of the graphics are restored afterwards.
    */
    public void paintPath(EdgeLayout edgeLayout, PathModel model, 
        GeneralPath shape, Graphics2D graphics, boolean selected) {
        
        boolean alternate = NodeLayout.alternateMode;
        Paint oldPaint = graphics.getPaint();
        Stroke oldStroke = graphics.getStroke();
        // Selected edges use the selection paint, others the line paint. A null paint means
        // nothing is drawn.
        if(selected) {
            Paint selectedPaint = getDefaultPaint(edgeLayout, selected);
            if(selectedPaint == null) {
                return;
            }
            graphics.setPaint(selectedPaint);
            // In alternate mode only the paint is set and no path is drawn.
            if(alternate) {
                return;
            }
        } else {
            Paint paint = getFillPaint(edgeLayout, selected);
            if(paint == null) {
                return;
            }
            graphics.setPaint(paint);
            if(alternate) {
                return;
            }
	}
    graphics.setStroke(getBoundsStroke(edgeLayout, selected));
    if(RenderHints.isStraightLineMode(graphics)) {
	// connect source, bends and target by straight lines
        final NodeLayout sourceNode = edgeLayout.getSourceNode();
        // Port coordinates are resolved against their node.
        double currentX = edgeLayout.getSourcePort().getX(sourceNode);
        double currentY = edgeLayout.getSourcePort().getY(sourceNode);
        ListCell bend = model.firstCell();
        while(true) {
            if(bend != null) {
                final Bend b = (Bend)bend.getValue();
                double newX = b.getX();
                double newY = b.getY();
                // Coordinates are truncated to int, e.g. 10.7 becomes 10.
                graphics.drawLine((int)currentX, (int)currentY, (int)newX, (int)newY);

                currentX = newX;
                currentY = newY;
                bend = bend.next();
                if(alternate) {
                    break;
                }
                continue;
            }
            // Reached once the bends are used up. With no bends this draws a single line from
            // source port to target port.
            final NodeLayout targetNode = edgeLayout.getTargetNode();
            graphics.drawLine((int)currentX, (int)currentY, (int)edgeLayout.getTargetPort().getX(targetNode), (int)edgeLayout.getTargetPort().getY(targetNode));
            break;
        }
    } else {
        boolean lineToSrc =  (edgeLayout.getSourceArrow() != ArrowType.NONE);
	boolean lineToTget = (edgeLayout.getTargetArrow() != ArrowType.NONE); 
	if(lineToSrc || lineToTget) {
	    // Keeps the winding rule of the original shape.
	    GeneralPath linePath = new GeneralPath(shape.getWindingRule());
	    Point2D p;
	    if(lineToSrc) {
		p = edgeLayout.getSourceArrowPoint();
		linePath.moveTo((float)p.getX(), (float)p.getY());
	    }
	    // With a source arrow the shape is joined by a line from the arrow point instead of
	    // starting a new subpath.
	    linePath.append(shape, lineToSrc);
	    if(lineToTget) {
		p = edgeLayout.getTargetArrowPoint();
		// Extends the path from the end of the shape to the target arrow point.
		linePath.lineTo((float)p.getX(), (float)p.getY());
	    }

	    graphics.draw(linePath);
	    if(alternate) {
		graphics.draw(shape);
	    }
	} else {
        graphics.draw(shape);
	}
    }
  
        graphics.setStroke(oldStroke);
        graphics.setPaint(oldPaint);
	
	// Here marks are drawn only when the hint is explicitly on, unlike paint, which draws them
	// unless the hint is off.
	if(hasRenderingHint(graphics, true))  {
	    paintSelection(edgeLayout, graphics, selected);
	}
    }
    	
    /** 
     * Checks the selection rendering hint of the graphics.
     * <ul>
     * <li>For <code>selected</code> == <code>true</code> returns whether the hint
     * is set to {@link RenderHints#SELECTION_HINT_ON}.</li>
     * <li>For <code>selected</code> == <code>false</code> returns whether the hint
     * is not set to {@link RenderHints#SELECTION_HINT_OFF}.</li>
     * </ul>
     */
    static boolean hasRenderingHint(Graphics2D graphics, boolean selected) {
	// A missing hint (null) matches neither value: the result is false for selected and true
	// otherwise.
	Object tmp = graphics.getRenderingHint(RenderHints.SELECTION_HINT_KEY);
	if(selected){
	    return RenderHints.SELECTION_HINT_ON.equals(tmp); 
	}else{
	    return !RenderHints.SELECTION_HINT_OFF.equals(tmp);
	}
    }

}
