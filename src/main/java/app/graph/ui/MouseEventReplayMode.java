/*
 * Accepts only the events shouldReplay picks and never reports a hit. Inside a
 * CompositeInteractionMode it therefore becomes active only through acceptsEvent, and it stops
 * again at once. If the event's source is a RecordedMouseInfo, it finds an active MouseController
 * and feeds it the recorded press, drag, release and click while the owning composite is disabled.
 */
package app.graph.ui;

import java.awt.Cursor;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Replays a recorded press, drag, release and click sequence into a mouse controller for double
 * clicks (a click with a count other than 1) and drags.
 */
public class MouseEventReplayMode extends AbstractMode implements InteractionMode {

  /**
   * Weak references let an attached view or composite be garbage-collected; a cleared reference
   * makes replayMouseEvents return without doing anything.
   */
  WeakReference viewRef;
  WeakReference compositeRef;

  protected boolean shouldReplay(MouseInfo event){
    // For example, a click with count 2 or any drag qualifies; a single click, a press or a
    // release does not.
    return (event.getEventId() == MouseInfo.MOUSE_CLICKED && event.getClickCount() != 1) || event.getEventId() == MouseInfo.MOUSE_DRAGGED;
  }

  public MouseEventReplayMode() {

    this.viewRef = new WeakReference( null );
    this.compositeRef = new WeakReference( null );

  }

  public boolean acceptsEvent(MouseInfo event) {
    return this.shouldReplay(event);
  }

  public void handleEvent(MouseInfo event) {

    this.stopInteraction();
    if (this.shouldReplay(event)) {
      this.replayMouseEvents(event);
    }
  }

  public void attach(GraphView view, CompositeInteractionMode owner, NodeLayout layout) {
    this.viewRef = new WeakReference(view);
    this.compositeRef = new WeakReference(owner);
  }

  /**
   * Never hit, so this mode cannot keep the composite's interaction open or set its cursor.
   */
  public boolean hitTest(double x, double y){
    return false;
  }

  public Cursor getCursorFor(MouseInfo currentEvent) {
    return null;
  }

  protected void replayMouseEvents(MouseInfo currentEvent) {
    boolean flag = NodeLayout.altControlFlow;
    GraphView view = (GraphView)this.viewRef.get();
    CompositeInteractionMode composite = (CompositeInteractionMode)this.compositeRef.get();
    if (view == null || composite == null) return;
    Object source = currentEvent.getSource();
    if (!(source instanceof RecordedMouseInfo)) return;

    RecordedMouseInfo recorded = (RecordedMouseInfo) source;

    MouseController mouseController = null;

    // Walks up from the controller that recorded the events, through its parents, to the first
    // active MouseController.
    ViewController controller = recorded.getController();
    while ( controller != null ){

      if ( ( controller.isActive() == false ) || ( !(controller instanceof MouseController) ) )
        controller = controller.getParent();
      else
      {
        mouseController = (MouseController)controller;
        break;
      }
    }

    if ( mouseController == null )
    {
      // Fallback: the first active MouseController among the view's controllers.
      Iterator controllerIt = view.getControllers();

      labelOuter:
      while (controllerIt.hasNext()){
        controller = (ViewController) controllerIt.next();
        do {
          if (controller.isActive() == false || !(controller instanceof MouseController)) {
            continue labelOuter;
          }
          mouseController = (MouseController)controller;
        } while (flag);
        break;
      }
    }
    if (mouseController == null){ return; }



    // While the composite is disabled, its startInteraction declines, so the replayed events do
    // not start a new composite interaction; the finally block re-enables it even if a handler
    // throws.
    composite.setEnabled(false);
    composite.stopInteraction();



    try{

      // Each step needs the controller to still be active and a timestamp later than the previous
      // event's. A missing press, or one with time 0, skips everything. A missing or out-of-order
      // drag is skipped without blocking the release and click, but the click needs the release.
      if ( mouseController.isActive() && (recorded.getPressEvent() != null) && (recorded.getPressEvent().getWhen() > 0)  ){

        long last=recorded.getPressEvent().getWhen();
        mouseController.mousePressed(recorded.getPressEvent());


        if ( mouseController.isActive() && (recorded.getDragEvent() != null) && (recorded.getDragEvent().getWhen() > last) )
        {
          last=recorded.getDragEvent().getWhen();
          mouseController.mouseDragged(recorded.getDragEvent());
        }

        if ( mouseController.isActive() && (recorded.getReleaseEvent() != null) && (recorded.getReleaseEvent().getWhen() > last) )
        {
          long release = recorded.getReleaseEvent().getWhen();
          mouseController.mouseReleased(recorded.getReleaseEvent());

          if ( mouseController.isActive() && (recorded.getClickEvent() != null) && (recorded.getClickEvent().getWhen() > release) ){
            mouseController.mouseClicked(recorded.getClickEvent());
          }
        }
      }
    }
    finally{
      composite.setEnabled(true);
    }
  }
}
