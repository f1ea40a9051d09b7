package hierarchy.view;

import app.base.BaseGraph;

import java.util.EventObject;

/**
 * Event fired by a {@link Hierarchy}.
 */
public class HierarchyEvent extends EventObject {

  /////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  /////////////////////////////////////////////////////////////////////////

  private byte type;

  // Note that the element data type can vary !
  private Object element;
  /**
   * Its meaning depends on the event type, for example the moved node list for GROUP_UPDATED.
   */
  private Object data;

  /////////////////////////////////////////////////////////////////////////
  //  CONSTANTS
  /////////////////////////////////////////////////////////////////////////

  public static final byte NODE_ADDED = 0;
  public static final byte NODE_MOVED = 1;
  public static final byte EDGE_CHANGED = 2;
  public static final byte GROUP_UPDATED = 3;
  public static final byte NODE_REMOVED = 4;
  public static final byte ROOT_CHANGED = 5;
  public static final byte EDGE_REMOVED = 6;
  public static final byte EDGE_ADDED = 7;
  public static final byte LAYOUT_DONE = 8;
  /**
   * The value 9 is not used; these codes must stay distinct because listeners switch on them.
   */
  public static final byte UPDATE_STARTED = 10;
  public static final byte UPDATE_FINISHED = 11;

  /////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  /////////////////////////////////////////////////////////////////////////

  public HierarchyEvent( final Hierarchy source, final byte type, final BaseGraph element, final Object data ) {
    super( source );
    this.type = type;
    this.element = element;
    this.data = data;
  }

  public HierarchyEvent( final Hierarchy source, final byte type, final Object element, final Object data ) {
    super( source );
    this.type = type;
    this.element = element;
    this.data = data;
  }


  /////////////////////////////////////////////////////////////////////////
  //  INSTANCE GETTER
  /////////////////////////////////////////////////////////////////////////


  /**
   * Returns the source hierarchy.
   *
   * @return the source hierarchy.
   */
  public Hierarchy getManager() {
    return ( Hierarchy ) getSource();
  }

  /**
   * Returns the type of this event.
   *
   * @return the type of this event.
   */
  public byte getType() {
    return type;
  }

  /**
   * Returns the graph associated with this event.
   *
   * @return the graph associated with this event or null
   *         if the element of this event is not a graph.
   */
  public BaseGraph getGraphElement() {
    // Returns null for non-graph elements, including the null element passed with UPDATE_STARTED
    // and UPDATE_FINISHED.
    return ( element instanceof BaseGraph ) ? ( BaseGraph ) element : null;
  }

  /**
   * Returns the element object associated with this event.
   *
   * @return the element object associated with this event; may be null.
   */
  public Object getElementObject() {
    return element;
  }

  /**
   * Returns the event related data.
   *
   * @return the event related data.
   */
  public Object getData() {
    return data;
  }
}
