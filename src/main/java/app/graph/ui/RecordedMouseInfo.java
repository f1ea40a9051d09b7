package app.graph.ui;

import java.awt.event.MouseEvent;

/**
 * The gesture a controller recorded (press, drag, release and click); used as the source of a
 * MouseInfo so that the gesture can be replayed.
 */
public class RecordedMouseInfo {

  private final ViewController controller;
  private final MouseEvent press, drag, release, click;

  public RecordedMouseInfo(ViewController controller, MouseEvent press, MouseEvent drag,
      MouseEvent release, MouseEvent click) {
    // References are stored as given, without copies or null checks.
    this.controller = controller;
    this.press = press;
    this.drag = drag;
    this.release = release;
    this.click = click;
  }

  ViewController getController() {
    return controller;
  }

  MouseEvent getPressEvent() {
    return press;
  }

  MouseEvent getDragEvent() {
    return drag;
  }

  MouseEvent getReleaseEvent() {
    return release;
  }

  MouseEvent getClickEvent() {
    return click;
  }
}
