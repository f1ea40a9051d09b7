package app.graph.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class MouseWheelZoomHandler implements MouseWheelListener{
  private int modifierMask = 1;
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
   * Scroll type 0 is unit scrolling and 1 is block scrolling; an amount of zero or an event
   * outside a view is ignored.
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
      // Unit scrolling is handled as a non-block step; block scrolling as a block step.
      case 0:
        view.handleWheel(amount, false, soft, natural, negative);
        if (!NodeLayout.altControlFlow) {
          return;
        }
        // falls through
      case 1:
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

  /**
   * All bits of the mask must be set in the event modifiers; a mask of 0 always matches.
   */
  protected boolean matchesModifiers(MouseWheelEvent event){
    int n = this.getModifierMask();
    return (event.getModifiers() & n) == n;
  }

  private static int getScrollAmount(MouseWheelEvent event){
    int i;

    switch(event.getScrollType()) {
      case 0: i = event.getUnitsToScroll();  break;
      case 1: i = event.getWheelRotation();  break;
      default:
      return 0;
    }
    return i;
  }

  private static GraphView findViewer(MouseWheelEvent event) {
    return GraphView.forSource(event.getSource());
  }
}
