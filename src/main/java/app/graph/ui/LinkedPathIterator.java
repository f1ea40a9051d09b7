package app.graph.ui;

import java.awt.geom.PathIterator;

final class LinkedPathIterator implements PathIterator {
    
    /** the current element */
    private PathSegment segment; 
    private final int winding;
    
    LinkedPathIterator(PathSegment segment, int winding) {
        this.winding = winding;
        this.segment = segment;
    }
    
    public int currentSegment(float coordinates[]) {
        return segment.currentSegment( coordinates);
    }
    public int currentSegment(double coordinates[]) {
        return segment.currentSegment( coordinates);
    }
    
    public int getWindingRule() {
        return winding;
    }
    
    public boolean isDone() {
        // A null first segment yields an empty iteration.
        return segment == null;
    }
    
    public void next() {
        // Must not be called once isDone returns true, because segment would be null.
        segment = segment.next;
    }
}
