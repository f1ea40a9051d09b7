/*
 * Forwards the graph event types 0, 1, 3, 5, 6, 7, 9, 10 and 11 to Hierarchy.structureChanged. The
 * event's graph and data are not read, so the hierarchy only learns that its structure changed.
 */
package hierarchy.view;

import app.base.GraphEvent;
import app.base.GraphListener;

/**
 * Notifies the hierarchy about graph events that change the graph structure.
 */
class StructureChangeListener implements GraphListener {

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private final Hierarchy hierarchy;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  StructureChangeListener( final Hierarchy hierarchy ) {
    this.hierarchy = hierarchy;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void onGraphEvent( final GraphEvent event ) {
    switch ( event.getType() ) {
    case 0:
    case 1:
    case 3:
    case 5:
    case 6:
    case 7:
    case 9:
    case 10:
    case 11:
      // Called once per matching event, without the event itself.
      Hierarchy.structureChanged( hierarchy );
      break;
    // All other types, including 2, 4 and 8, are ignored.
    default:
      break;
    }
  }
}
