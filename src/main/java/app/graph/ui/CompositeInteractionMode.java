/*
 * Combines several InteractionModes into one InteractionProvider that gives each mouse event to
 * the first child able to take it. startInteraction returns this composite when some child's
 * hitTest covers the point. handleEvent then attaches the children to the current view and layout
 * in turn, makes the first accepting child the active mode and sends later events to it until
 * stopInteraction clears it. While no child is active, the children that are hit choose the
 * cursor.
 */
package app.graph.ui;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class CompositeInteractionMode extends AbstractMode implements InteractionProvider{

  /**
   * Children in insertion order; this order decides which child wins when several accept the same
   * event.
   */
  private final Collection modes  = new ArrayList();
  /**
   * Read-only view returned by getModes, so callers see additions and removals but cannot change
   * the list.
   */
  private final Collection modesView = Collections.unmodifiableCollection(modes);

  /**
   * One listener shared by whichever child becomes active; handleEvent installs it.
   */
  private final ModeStateListener modeListener = new ModeStateListener(this, null);

  private NodeLayout currentLayout;
  private GraphView currentView;
  private InteractionMode activeMode;

  public CompositeInteractionMode() {
  }

  public void addMode(InteractionMode inputMode) {
    // Null modes are ignored, but the list does not check for duplicates, so one mode can be added
    // twice.
    if (inputMode != null){
      modes.add(inputMode);
    }
  }

  public void removeMode(InteractionMode inputMode) {
    if (inputMode != null){
      modes.remove(inputMode);
    }
  }

  public Collection getModes() {
    return modesView;
  }

  /**
   * On success the view and layout stay stored for later calls; when the composite is disabled or
   * no child is hit, both are cleared and null declines the interaction.
   */
  public InteractionHandler startInteraction(NodeLayout layout, GraphView view, double x, double y, HitInfo hitInfo){
    if (isEnabled()) {
      this.currentView = view;
      this.currentLayout = layout;

      if (this.findActiveMode(x, y) != null) return this;
    }

    this.currentView = null;
    this.currentLayout = null;
    return null;
  }

  /**
   * Each child is attached to the current view and layout before it is tested, and the first child
   * that is both hit and accepting ends the search with true.
   */
  public boolean acceptsEvent(MouseInfo event) {
    boolean flag = NodeLayout.altControlFlow;
    double x = event.getX();
    double y = event.getY();
    for (InteractionMode inputMode : (Collection<InteractionMode>) this.modes) {
      inputMode.attach(this.currentView, this, this.currentLayout);
      boolean hit = inputMode.hitTest(x, y);
      while (hit && inputMode.acceptsEvent(event)) {
        hit = true;
        if (!flag) {
          return hit;
        }
      }
    }
    return false;
  }

  /**
   * The cursor is reset before the view reference is dropped, and each child is detached with
   * nulls before the base class finishes.
   */
  public void stopInteraction() {
    boolean flag = NodeLayout.altControlFlow;
    if (this.activeMode != null) {
      if (this.activeMode.isEditing()) {
        this.activeMode.stopInteraction();
      }
      this.activeMode = null;
    }
    if (this.currentView != null) {
      this.currentView.setViewCursor(Cursor.getDefaultCursor());
      this.currentView = null;
    }
    this.currentLayout = null;
    Iterator iterator = this.modes.iterator();
    while (iterator.hasNext()) {
      InteractionMode mode = (InteractionMode) iterator.next();
      mode.attach(null, null, null);
      if (flag) {
        return;
      }
      if (flag) break;
    }
    super.stopInteraction();
  }

  public void handleEvent(MouseInfo event){
    boolean flag = NodeLayout.altControlFlow;

    if(this.activeMode == null){

      double x = event.getX();
      double y = event.getY();

      boolean anyHit = false;
      Cursor cursor = null;

      Iterator it = this.modes.iterator();
      while (true) {
        int i;
        afterScan: {
          scan: {
            if (it.hasNext()) {
              InteractionMode inputMode = (InteractionMode) it.next();

              inputMode.attach(this.currentView, this, this.currentLayout);

              i = inputMode.acceptsEvent(event) ? 1 : 0;
              if (flag) break afterScan;
              if (i != 0) {
                // the first mode that accepts the event takes over
                this.activeMode = inputMode;
                this.activeMode.setModeListener(this.modeListener);
                // The listener is set and start is called before the event is forwarded, so the
                // child is already running when it handles the triggering event.
                this.activeMode.start();
                this.activeMode.handleEvent(event);
                if (!flag) break scan;
              }
              // A child that is hit but does not accept still keeps the interaction open; only the
              // first non-null cursor is kept.
              if (!inputMode.hitTest(x, y)) continue;
              anyHit = true;
              if (cursor != null) continue;
              cursor = inputMode.getCursorFor(event);
              if (!flag) continue;
            }
          }
          // A child took over during the scan, so it has already handled the event.
          if (this.activeMode != null) return;
          i = event.getEventId();
        }
        // Except on a mouse exit, a hit mode keeps the interaction open and sets the cursor.
        if (i != MouseInfo.MOUSE_EXITED && anyHit && this.currentView != null) {
          if (cursor != null) {
            this.currentView.setViewCursor(cursor);
            if (!flag) return;
          }
          // If every hit child reports a null cursor, the default cursor is used.
          this.currentView.setViewCursor(Cursor.getDefaultCursor());
          if (!flag) return;
        }
        // Reached on a mouse exit, when nothing was hit, or when there is no view: the interaction
        // ends and every child is detached.
        this.stopInteraction();
        if (flag) break;
        return;
      }
    }
    this.activeMode.handleEvent(event);
  }

  private InteractionMode findActiveMode(double x, double y){
    boolean flag = NodeLayout.altControlFlow;
    if (!this.modes.isEmpty()) {
      Iterator iterator = this.modes.iterator();
      while (iterator.hasNext()) {
        InteractionMode mode = (InteractionMode) iterator.next();
        mode.attach(this.currentView, this, this.currentLayout);
        while (mode.hitTest(x, y)) {
          if (!flag) return mode;
        }
      }
    }
    return null;
  }

  /**
   * Unlike handleEvent, this neither starts the mode nor sets its listener.
   */
  static InteractionMode setActiveMode(CompositeInteractionMode mode, InteractionMode inputMode){
    mode.activeMode = inputMode;
    return inputMode;
  }
}
