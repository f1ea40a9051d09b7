package app.graph.ui;

import java.awt.geom.PathIterator;

final class LinkedPathIterator implements PathIterator {
    
    /** the current element */
    private PathSegment win; 
    private final int winding;
    
    LinkedPathIterator(PathSegment win, int winding) {
        this.winding = winding;
        this.win = win;
    }
    
    public int currentSegment(float coordinates[]) {
        return win.segmentCount( coordinates);
    }
    public int currentSegment(double coordinates[]) {
        return win.segmentCount( coordinates);
    }
    
    public int getWindingRule() {
        return winding;
    }
    
    public boolean isDone() {
        // A null first segment yields an empty iteration.
        return win == null;
    }
    
    public void next() {
        // Must not be called once isDone returns true, because win would be null.
        win = win.next;
    }
}
