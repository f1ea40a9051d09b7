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
    public ItemChangeEvent(PointModel o, LabelContent p, int i, double x_, double y_, boolean s){
        // The owner is also the EventObject source, so getSource and getOwner return the same
        // object.
        super(o);
        owner = o;
        point = p;
        index = i;
        x = x_;
        y = y_;
        selected = s;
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
