/*
 * Turns mouse wheel movement on a view's canvas into calls to GraphView.handleWheel. install and
 * uninstall add and remove this handler as a wheel listener on the canvas component. For each
 * event the amount comes from the scroll type, the view comes from the event source, and flags are
 * passed for a negative amount, for the modifier mask being held and for scrolling that is not
 * inverted.
 */
package app.graph.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class MouseWheelZoomHandler implements MouseWheelListener{
  /**
   * Shift is required by default; a mask of 0 always matches, because (m & 0) == 0.
   */
  private int modifierMask = InputEvent.SHIFT_MASK;
  private boolean invertScroll;

  public MouseWheelZoomHandler() {
  }

  public void install(GraphView view){
    view.getCanvasComponent().addMouseWheelListener(this);
  }

  public void uninstall(GraphView view){
    view.getCanvasComponent().removeMouseWheelListener(this);
  }

  /**
   * An amount of zero or an event outside a view is ignored.
   */
  public void mouseWheelMoved(MouseWheelEvent event){
    int amount = getScrollAmount(event);
    if (amount == 0) return;
    GraphView view = this.findViewer(event);
    if (view == null) return;
    boolean negative = (amount<0);
    boolean soft = this.matchesModifiers(event);
    boolean natural = !this.isInvertScroll();
    switch(event.getScrollType()) {
      case MouseWheelEvent.WHEEL_UNIT_SCROLL:
        // Unit scrolls pass false as the second argument and block scrolls pass true.
        view.handleWheel(amount, false, soft, natural, negative);
        if (!NodeLayout.altControlFlow) {
          return;
        }
        // falls through
      case MouseWheelEvent.WHEEL_BLOCK_SCROLL:
        view.handleWheel(amount, true, soft, natural, negative);
        break;
      default: return;
    }
  }

  public boolean isInvertScroll() {
    return this.invertScroll;
  }

  public void setInvertScroll(boolean b) {
    this.invertScroll = b;
  }

  public int getModifierMask() {
    return this.modifierMask;
  }

  public void setModifierMask(int n) {
    this.modifierMask = n;
  }

  protected boolean matchesModifiers(MouseWheelEvent event){
    int mask = this.getModifierMask();
    // Every bit of the mask must be held, and extra modifiers are allowed: with the Shift mask,
    // Shift+Ctrl matches but Ctrl alone does not.
    return (event.getModifiers() & mask) == mask;
  }

  private static int getScrollAmount(MouseWheelEvent event){
    int amount;

    switch(event.getScrollType()) {
      // getUnitsToScroll multiplies the wheel rotation by the platform scroll amount, so 1 notch
      // at 3 units gives 3; block scrolls use the raw rotation.
      case MouseWheelEvent.WHEEL_UNIT_SCROLL: amount = event.getUnitsToScroll();  break;
      case MouseWheelEvent.WHEEL_BLOCK_SCROLL: amount = event.getWheelRotation();  break;
      default:
      return 0;
    }
    return amount;
  }

  private static GraphView findViewer(MouseWheelEvent event) {
    return GraphView.forSource(event.getSource());
  }
}
