/*
 * Checks how a composite interaction mode claims a press, routes events to child modes, and
 * handles stopping and exit. It also checks that a replay mode feeds a recorded gesture into the
 * view's active controller. TestMode is a child that is hit within 5 of the origin, accepts one
 * event id and records what it receives. RecordingController logs each AWT mouse call and whether
 * the composite was enabled at that moment. The info and awt helpers build the mode-level and AWT
 * events that the tests feed in.
 */
package app.graph.ui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InteractionModeTest {

  /**
   * Expected cursor in the cursor assertions, shared by both composite tests.
   */
  static final Cursor HAND = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

  /** A mode hit within 5 of the origin that accepts one event id. */
  static class TestMode extends AbstractMode implements InteractionMode {
    /**
     * Tests pass -1 for a mode that should take none of the event ids they send.
     */
    final int acceptedId;
    final Cursor cursor;
    /**
     * Holds events in arrival order, so tests can compare it with a list or check its size.
     */
    final List received = new ArrayList();
    /**
     * Set by attach; the first test reads it after an exit to see the modes detached again.
     */
    GraphView view;

    TestMode(int acceptedId, Cursor cursor) {
      this.acceptedId = acceptedId;
      this.cursor = cursor;
    }

    public void attach(GraphView view, CompositeInteractionMode owner, NodeLayout layout) {
      this.view = view;
    }

    public boolean hitTest(double x, double y) {
      // Both bounds are strict, so (1, 1) hits and (50, 50) misses every TestMode.
      return Math.abs(x) < 5 && Math.abs(y) < 5;
    }

    /**
     * May return null; the composite skips null cursors and shows the first non-null one.
     */
    public Cursor getCursorFor(MouseInfo event) {
      return cursor;
    }

    public boolean acceptsEvent(MouseInfo event) {
      return event.getEventId() == acceptedId;
    }

    public void handleEvent(MouseInfo event) {
      received.add(event);
    }
  }

  /** Records each call as "id+" or "id-" by whether the composite is enabled at that moment. */
  static class RecordingController extends MouseController {
    final List calls = new ArrayList();
    final CompositeInteractionMode composite;

    RecordingController(CompositeInteractionMode composite) {
      super(null);
      this.composite = composite;
    }

    void record(MouseEvent e) {
      // A press with id 501 recorded while the composite is disabled becomes "501-".
      calls.add(e.getID() + (composite.isEnabled() ? "+" : "-"));
    }

    public void mousePressed(MouseEvent e) { record(e); }
    public void mouseDragged(MouseEvent e) { record(e); }
    public void mouseReleased(MouseEvent e) { record(e); }
    public void mouseClicked(MouseEvent e) { record(e); }
    public void mouseEntered(MouseEvent e) { record(e); }
    public void mouseExited(MouseEvent e) { record(e); }
    public void mouseMoved(MouseEvent e) { record(e); }
  }

  static MouseInfo info(Object source, int id, double x, double y, int clickCount) {
    // Only the id, position, source and click count vary; the button is always BUTTON1.
    return new MouseInfo(source, id, 1, 0, x, y, MouseEvent.BUTTON1, clickCount, false);
  }

  static MouseEvent awt(Component c, int id, long when) {
    // Each event sits at (1, 1); the timestamp is the value the replay test varies to order the
    // gesture.
    return new MouseEvent(c, id, when, 0, 1, 1, 1, false, MouseEvent.BUTTON1);
  }

  @Test
  public void compositeClaimsHitPressAndStartsFirstAcceptingMode() {
    GraphView view = new GraphView(new Graph());
    Component canvas = view.getCanvasComponent();
    CompositeInteractionMode composite = new CompositeInteractionMode();
    TestMode none = new TestMode(-1, null);
    TestMode first = new TestMode(MouseInfo.MOUSE_PRESSED, HAND);
    TestMode second = new TestMode(MouseInfo.MOUSE_PRESSED, Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    composite.addMode(none);
    composite.addMode(first);
    composite.addMode(second);

    // (50, 50) misses all three children, so the composite returns null; (1, 1) hits them, so it
    // returns itself.
    assertNull(composite.startInteraction(null, view, 50, 50, null));
    assertSame(composite, composite.startInteraction(null, view, 1, 1, null));

    // a move over the hit modes shows the first non-null cursor
    composite.handleEvent(info(this, MouseInfo.MOUSE_MOVED, 1, 1, 0));
    assertEquals(HAND, canvas.getCursor());
    // The move only sets the cursor; first accepts presses alone, so it records nothing.
    assertTrue(first.received.isEmpty());

    MouseInfo press = info(this, MouseInfo.MOUSE_PRESSED, 1, 1, 1);
    composite.handleEvent(press);
    // Both first and second accept the press, but only the first accepting mode is started and
    // fed.
    assertTrue(first.isEditing());
    assertEquals(Arrays.asList(new Object[] {press}), first.received);
    assertFalse(second.isEditing());
    assertTrue(second.received.isEmpty());

    // the mode stops itself (twice is harmless): the composite no longer routes to it, and an exit
    // stops the interaction, resets the cursor and detaches the modes
    first.stopInteraction();
    first.stopInteraction();
    assertFalse(first.isEditing());
    composite.handleEvent(info(this, MouseInfo.MOUSE_EXITED, 1, 1, 0));
    // The size stays 1, so the exit was not routed to the stopped mode.
    assertEquals(1, first.received.size());
    assertEquals(Cursor.getDefaultCursor(), canvas.getCursor());
    assertNull(none.view);
  }

  @Test
  public void compositeRules() {
    GraphView view = new GraphView(new Graph());
    Component canvas = view.getCanvasComponent();
    CompositeInteractionMode composite = new CompositeInteractionMode();
    // One child that never accepts any event but still supplies HAND as its cursor.
    composite.addMode(new TestMode(-1, HAND));

    // a move that misses every mode stops the interaction
    composite.startInteraction(null, view, 1, 1, null);
    composite.handleEvent(info(this, MouseInfo.MOUSE_MOVED, 1, 1, 0));
    assertEquals(HAND, canvas.getCursor());
    composite.handleEvent(info(this, MouseInfo.MOUSE_MOVED, 50, 50, 0));
    assertEquals(Cursor.getDefaultCursor(), canvas.getCursor());

    // a disabled composite claims nothing
    composite.setEnabled(false);
    // The point (1, 1) still hits the child, so the null comes from the disabled state alone.
    assertNull(composite.startInteraction(null, view, 1, 1, null));
  }

  @Test
  public void doubleClickReplaysRecordedGestureIntoActiveController() {
    GraphView view = new GraphView(new Graph());
    Component c = view.getCanvasComponent();
    CompositeInteractionMode composite = new CompositeInteractionMode();
    MouseEventReplayMode replay = new MouseEventReplayMode();
    // This child accepts presses only, so clicks pass on to the replay mode.
    composite.addMode(new TestMode(MouseInfo.MOUSE_PRESSED, null));
    composite.addMode(replay);
    // the recording controller is inactive, so the view's active controller gets the replay
    RecordingController recorder = new RecordingController(composite);
    // The recorder is inactive, so the replay must go to the controller registered on the view.
    recorder.setActive(false);
    RecordingController active = new RecordingController(composite);
    view.addController(active);
    RecordedMouseInfo rec = new RecordedMouseInfo(recorder, awt(c, 501, 10), awt(c, 506, 20),
        awt(c, 502, 30), awt(c, 500, 40));

    assertSame(composite, composite.startInteraction(null, view, 1, 1, null));
    // A click count of 1 does not trigger a replay.
    composite.handleEvent(info(rec, MouseInfo.MOUSE_CLICKED, 1, 1, 1));
    assertTrue(active.calls.isEmpty());

    composite.handleEvent(info(rec, MouseInfo.MOUSE_CLICKED, 1, 1, 2));
    // Events are replayed in recorded order; every "-" shows the composite was disabled during
    // dispatch, and the next check shows it re-enabled afterwards.
    assertEquals(Arrays.asList(new Object[] {"501-", "506-", "502-", "500-"}), active.calls);
    assertTrue(recorder.calls.isEmpty());
    assertTrue(composite.isEnabled());
    assertFalse(replay.isEditing());

    // a drag that is not later than the press is skipped
    active.calls.clear();
    // Drag timestamp 5 comes before the press at 10, so id 506 must be dropped from the replay.
    rec = new RecordedMouseInfo(recorder, awt(c, 501, 10), awt(c, 506, 5), awt(c, 502, 30), awt(c, 500, 40));
    composite.startInteraction(null, view, 1, 1, null);
    // A drag event whose source is the recording also triggers the replay.
    composite.handleEvent(info(rec, MouseInfo.MOUSE_DRAGGED, 1, 1, 0));
    assertEquals(Arrays.asList(new Object[] {"501-", "502-", "500-"}), active.calls);
  }
}
