package app.graph.ui;

import java.util.EventObject;

/**
 * Describes a change of a point of a {@link PointModel}.
 */
public class ItemChangeEvent extends EventObject {
    private final LabelContent point;
    private final int index;
    private final double x;
    private final double y;
    private final boolean selected;
    private final PointModel owner;
    public ItemChangeEvent(PointModel owner, LabelContent point, int index, double x, double y, boolean selected){
        // The owner is also the EventObject source, so getSource and getOwner return the same
        // object.
        super(owner);
        this.owner = owner;
        this.point = point;
        this.index = index;
        this.x = x;
        this.y = y;
        this.selected = selected;
    }
    /** returns the source of this event */
    public PointModel getOwner(){
        return owner;
    }

    /** Gets the point that was changed. */
    public LabelContent getPoint(){
        return point;
    }
    
    /**
     * Index and coordinates are fixed when the event is created; the event never changes.
     */
    public int getIndex(){
        return index;
    }
    public double getX(){
        return x;
    }
    public double getY(){
        return y;
    }
    public boolean isSelected(){
        return selected;
    }
}
