/*
 * Immutable mouse event record holding double coordinates plus the id, time, modifiers, button,
 * click count, popup flag and an optional component. It is built either from explicit values or
 * from an AWT MouseEvent whose coordinates are replaced by caller-supplied ones, and the
 * constructors without a component argument pass null. toString turns the id into a readable name.
 */
package app.graph.ui;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public class MouseInfo extends EventObject {

    /**
     * Coordinates are supplied by the caller, never read from a MouseEvent, and are stored as
     * doubles.
     */
    private final double x, y;
    private final long when;
    /**
     * When built from a MouseEvent, modifiers holds the extended modifier bits.
     */
    private final int eventId, modifiers, button, clickCount;
    private final boolean popupTrigger;
    private final Object component;

    /**
     * These ids equal the java.awt.event.MouseEvent ids, so an id copied from a MouseEvent gets a
     * name in toString.
     */
    public static final int MOUSE_PRESSED = 501;
    public static final int MOUSE_DRAGGED = 506;
    public static final int MOUSE_RELEASED = 502;
    public static final int MOUSE_CLICKED = 500;
    public static final int MOUSE_ENTERED = 504;
    public static final int MOUSE_EXITED = 505;
    public static final int MOUSE_MOVED = 503;

    /**
     * @return the x
     */
    public double getX() {
        return x;
    }

    /**
     * @return the y
     */
    public double getY() {
        return y;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * @return the when
     */
    public long getWhen() {
        return when;
    }

    /**
     * @return the modifiers
     */
    public int getModifiers() {
        return modifiers;
    }

    /**
     * @return the button
     */
    public int getButton() {
        return button;
    }

    /**
     * @return the clickCount
     */
    public int getClickCount() {
        return clickCount;
    }

    /**
     * @return the popupTrigger
     */
    public boolean isPopupTrigger() {
        return popupTrigger;
    }

    /**
     * @return the component
     */
    public Object getComponent() {
        return component;
    }

    public MouseInfo(final Object source, final int _id, final long _when, final int _modifiers,
            final double _x, final double _y, final int _button, final int _clickCount, final boolean _popupTrigger)
    {
        this(source, null, _id, _when, _modifiers, _x, _y, _button, _clickCount, _popupTrigger);
    }

    public MouseInfo(final Object source, final Object _component, final int _id, final long _when, final int _modifiers,
            final double _x, final double _y, final int _button, final int _clickCount, final boolean _popupTrigger )
    {
        // source goes to EventObject, which rejects null with IllegalArgumentException.
        super(source);
        component = _component;
        y = _y;
        x = _x;
        eventId = _id;
        when = _when;
        modifiers = _modifiers;
        button = _button;
        clickCount = _clickCount;
        popupTrigger = _popupTrigger;
    }

    /**
     * Delegates with a null component, so getComponent returns null.
     */
    public MouseInfo(final Object source, final double x, final double y, final MouseEvent original) {
        this(source, null, x, y, original);
    }

    /**
     * Copies id, time, extended modifiers (getModifiersEx, not getModifiers), button, click count
     * and popup flag from the event; its own int coordinates are ignored in favour of x and y.
     */
    public MouseInfo(final Object source, final Object _component, final double x, final double y, final MouseEvent original) {
        this(source, _component, original.getID(), original.getWhen(), original.getModifiersEx(),
             x, y, original.getButton(), original.getClickCount(), original.isPopupTrigger());
    }

    @Override
    public String toString() {
        final String ostring;
        // Example: id 501 yields MOUSE_PRESSED; any id outside 500 to 506 yields unknown.
        switch(eventId) {
            case MouseInfo.MOUSE_CLICKED:
                ostring = "MOUSE_CLICKED";
                break;
            case MouseInfo.MOUSE_DRAGGED:
                ostring = "MOUSE_DRAGGED";
                break;
            case MouseInfo.MOUSE_ENTERED:
                ostring = "MOUSE_ENTERED";
                break;
            case MouseInfo.MOUSE_EXITED:
                ostring = "MOUSE_EXITED";
                break;
            case MouseInfo.MOUSE_MOVED:
                ostring = "MOUSE_MOVED";
                break;
            case MouseInfo.MOUSE_PRESSED:
                ostring = "MOUSE_PRESSED";
                break;
            case MouseInfo.MOUSE_RELEASED:
                ostring = "MOUSE_RELEASED";
                break;
            default:
                ostring = "unknown";
                break;

        }
        // The text lists coordinates and event fields but neither the source nor the component,
        // e.g. Mouse2DEvent[x=1.5, y=2.0, id=MOUSE_CLICKED, ..., popupTrigger=false].
        return new StringBuffer()
                .append("Mouse2DEvent[x=").append(x)
                .append(", y=").append(y)
                .append(", id=").append(ostring)
                .append(", when=").append(when)
                .append(", modifiers=").append(modifiers)
                .append(", button=").append(button)
                .append(", clickCount=").append(clickCount)
                .append(", popupTrigger=").append(popupTrigger).append(']')
                .toString();
    }

}
