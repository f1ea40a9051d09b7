package app.graph.ui;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * A hyperlink event of a label; it carries the content of the label whose link it concerns.
 */
public class HtmlHyperlinkEvent extends HyperlinkEvent {
  private final LabelContent content;

  HtmlHyperlinkEvent(Object source, HyperlinkEvent.EventType type, URL url, String description,
                     Element element, LabelContent content) {
    // Type, URL, description and element pass through unchanged; only the source and content
    // differ from the pane's event.
    super(source, type, url, description, element);
    this.content = content;
  }

  public LabelContent getContent() {
    return content;
  }
}
