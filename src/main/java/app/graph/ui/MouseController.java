package app.graph.ui;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A view controller driven by mouse events; the library's caller supplies the listener methods.
 */
public abstract class MouseController extends ViewController implements MouseListener, MouseMotionListener {

  /**
   * Concrete subclasses must implement every MouseListener and MouseMotionListener method; parent
   * may be null.
   */
  public MouseController(ViewController parent) {
    super(parent);
  }
}
