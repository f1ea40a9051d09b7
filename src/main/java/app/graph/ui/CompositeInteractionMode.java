package app.graph.ui;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Combines several interaction modes; the first mode that accepts an event becomes active and
 * receives all later events until the interaction stops.
 */
public class CompositeInteractionMode extends AbstractMode implements InteractionProvider{

  private final Collection listeners  = new ArrayList();
  /**
   * Read-only view handed out by getModes, so callers cannot bypass addMode's null check.
   */
  private final Collection listenersView = Collections.unmodifiableCollection(listeners);

  private final ModeStateListener modeListener = new ModeStateListener(this, null);

  private NodeLayout currentLayout;
  private GraphView currentView;
  private InteractionMode activeMode;

  public CompositeInteractionMode() {
  }

  public void addMode(InteractionMode inputMode) {
    if (inputMode != null){
      listeners.add(inputMode);
    }
  }

  public void removeMode(InteractionMode inputMode) {
    if (inputMode != null){
      listeners.remove(inputMode);
    }
  }

  public Collection getModes() {
    return listenersView;
  }

  /**
   * Claims the interaction only when enabled and some mode is hit at the press point; otherwise
   * the stored view and layout are cleared and null is returned.
   */
  public InteractionHandler startInteraction(NodeLayout layout, GraphView view, double x, double y, HitInfo hitInfo){
    if (isEnabled()) {
      this.currentView = view;
      this.currentLayout = layout;

      InteractionMode n = this.findActiveMode(x, y);
      if (n != null) return this;
    }

    this.currentView = null;
    this.currentLayout = null;
    return null;
  }

  public boolean acceptsEvent(MouseInfo event) {
    boolean flag = NodeLayout.altControlFlow;
    double x = event.getX();
    double y = event.getY();
    // Every mode is attached before its hit test, since hit tests depend on the current view and
    // layout.
    for (InteractionMode inputMode : (Collection<InteractionMode>) this.listeners) {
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
   * Stops the active mode only if it is still editing, restores the default cursor, then detaches
   * every mode so none keeps the view.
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
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      InteractionMode mode;
      mode = (InteractionMode) iterator.next();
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

    // Without an active mode each mode is attached and offered the event in order; hit modes also
    // feed the cursor, the first non-null cursor winning.
    if(this.activeMode == null){

      double dbl1 = event.getX();
      double dbl2 = event.getY();

      boolean bl = false;
      Cursor cursor_ = null;

      Iterator it = this.listeners.iterator();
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
                this.activeMode.start();
                this.activeMode.handleEvent(event);
                if (!flag) break scan;
              }
              if (!inputMode.hitTest(dbl1, dbl2)) continue;
              bl = true;
              if (cursor_ != null) continue;
              cursor_ = inputMode.getCursorFor(event);
              if (!flag) continue;
            }
          }
          if (this.activeMode != null) return;
          i = event.getEventId();
        }
        // Event id 505 is a mouse exit; on any other event over a hit mode the cursor is updated
        // and the interaction stays open, otherwise it stops.
        if (i != 505 && bl && this.currentView != null) {
          if (cursor_ != null) {
            this.currentView.setViewCursor(cursor_);
            if (!flag) return;
          }
          this.currentView.setViewCursor(Cursor.getDefaultCursor());
          if (!flag) return;
        }
        this.stopInteraction();
        if (flag) break;
        return;
      }
    }
    this.activeMode.handleEvent(event);
  }

  /**
   * Returns the first mode hit at the point in insertion order, or null when none is hit or the
   * list is empty.
   */
  private InteractionMode findActiveMode(double x, double y){
    boolean flag = NodeLayout.altControlFlow;
    if (!this.listeners.isEmpty()) {
      Iterator iterator = this.listeners.iterator();
      while (iterator.hasNext()) {
        InteractionMode n;
        n = (InteractionMode) iterator.next();
        n.attach(this.currentView, this, this.currentLayout);
        while (n.hitTest(x, y)) {
          if (!flag) return n;
        }
      }
    }
    return null;
  }

  static InteractionMode setActiveMode(CompositeInteractionMode mode, InteractionMode inputMode){
    mode.activeMode = inputMode;
    return inputMode;
  }
}
