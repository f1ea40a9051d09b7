package app.graph.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Re-sends the hyperlink events of a renderer's editor pane to a listener as HtmlHyperlinkEvents
 * from the source of the mouse event that caused them, carrying the label content.
 */
class ListenerForwarder implements HyperlinkListener {
  private final HyperlinkListener target;
  private final MouseInfo mouseInfo;
  private final LabelContent content;

  /**
   * The renderer is the one whose pane is forwarding; the events need nothing of it.
   */
  ListenerForwarder(HtmlLabelRenderer renderer, HyperlinkListener target, MouseInfo mouseInfo, LabelContent content) {
    this.target = target;
    this.mouseInfo = mouseInfo;
    this.content = content;
  }

  public void hyperlinkUpdate(HyperlinkEvent e) {
    // The source is the mouse event's source rather than the editor pane, so listeners see the
    // component that was clicked. A new event is built for each update and carries this label's
    // content.
    target.hyperlinkUpdate(new HtmlHyperlinkEvent(
        mouseInfo.getSource(),
        e.getEventType(),
        e.getURL(),
        e.getDescription(),
        e.getSourceElement(),
        content));
  }
}
