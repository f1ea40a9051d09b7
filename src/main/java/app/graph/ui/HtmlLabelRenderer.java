package app.graph.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import app.graph.geom.Coordinate;

/**
 * HTML renderer for the text of labels. This renderer displays the HTML
 * content either with a JLabel or with a JEditorPane and dispatches mouse
 * events to the hyperlinks of the content.
 */
public class HtmlLabelRenderer extends BaseLabelRenderer implements LinkAwareRenderer, PreferredSizeProvider, TextContentProvider {
  /**
   * Client property key under which label mode keeps the link currently under the mouse, so the
   * state outlives a single call.
   */
  private static final String LINK_CONTEXT_KEY = "y.view.HtmlLabelConfiguration.LINK_CONTEXT";
  private static final byte LABEL_MODE = 0;
  private static final byte PANE_MODE = 1;
  /**
   * Size used for the measuring pass, so the preferred size is not bound by an earlier, larger
   * width.
   */
  private static final Dimension UNIT_SIZE = new Dimension(1, 1);

  private final byte mode;
  private final JEditorPane pane;

  public HtmlLabelRenderer() {
    this(LABEL_MODE, null);
  }

  /**
   * A null pane is allowed; the pane of the current render context is then used.
   */
  public HtmlLabelRenderer(JEditorPane labelPane) {
    this(PANE_MODE, labelPane);
  }

  private HtmlLabelRenderer(byte mode, JEditorPane labelPane) {
    this.mode = mode;
    this.pane = labelPane;
  }

  /**
   * The returned component is shared per render context and is reconfigured on every call, so it
   * must not be held across labels.
   */
  protected JComponent createComponent(LabelContent content) {
    final RenderContext ctx = RenderContext.current();

    if (mode == PANE_MODE) {
      JEditorPane effectivePane = pane == null ? ctx.editorPane : pane;
      configurePane(effectivePane, content);
      return effectivePane;
    } else {
      final JLabel component = ctx.label;
      configureLabel(component, content);
      return component;
    }
  }

  void configureLabel(JLabel component, LabelContent content) {
    // The text is cleared first so that the new font also applies to the HTML view built by the
    // next setText.
    component.setText("");
    component.setFont(content.font);
    component.setText(content.text);
    component.setBackground(content.background);
    component.setForeground(content.foreground);

    Dimension dim = component.getPreferredSize();
    if (content instanceof AlignedLabelContent) {
      adjustForTextPosition((AlignedLabelContent)content, dim);
    }
    component.setSize(dim.width, dim.height);
  }

  void configurePane(JEditorPane component, LabelContent content) {
    final boolean needsAlignment = content instanceof AlignedLabelContent;
    component.setEditable(false);
    // The text is cleared first: the pane turns font and colours into style rules, which an empty
    // document takes at once, so the views the next setText builds use them. On a document with
    // content the change would reach the views later, on the event dispatch thread.
    component.setText("");
    component.setFont(content.font);
    component.setBackground(content.background);
    component.setForeground(content.foreground);
    component.setText(content.text);
    component.setBorder(null);
    component.setOpaque(false);

    // Search pass - get the preferred size when using a size of (1,1).
    setPaneSize(component, UNIT_SIZE);
    Dimension dim = component.getPreferredSize();

    if (needsAlignment) {
      // adjust preferred size by insets/icon size/text position
      // in case text alignment needs to be done
      adjustForTextPosition((AlignedLabelContent)content, dim);
    }

    // render pass - set size to the preferred size in order for
    // getPreferredSize to return the final preferred size of
    // the text
    setPaneSize(component, dim);
    // The pane is measured a second time at the adjusted size, because wrapped HTML can report a
    // different height once a width is fixed.
    dim = component.getPreferredSize();

    // Alignment is applied again, since the second measurement can fall below the node size.
    if (needsAlignment) {
      // adjust preferred size by insets/icon size/text position
      // in case text alignment needs to be done
      adjustForTextPosition((AlignedLabelContent)content, dim);
    }

    // reset size to final size for actual rendering
    setPaneBounds(component, dim);
  }

  private static void setPaneBounds(JEditorPane component, Dimension dim) {
    // reset size to final size for actual rendering
    component.setBounds(0, 0, dim.width, dim.height);
    // The root view is sized as well, because it keeps its old layout until it is told a new size.
    component.getUI().getRootView(component).setSize(dim.width, dim.height);
  }

  private static void setPaneSize(JEditorPane component, Dimension dim) {
    component.setSize(dim.width, dim.height);
    // The root view is sized along with the component so the next getPreferredSize reflects this
    // size.
    component.getUI().getRootView(component).setSize(dim.width, dim.height);
  }

  /**
   * Enlarges <code>dim</code> depending on the placement to at least the size
   * of the node layout minus the insets and the icon size of the content.
   */
  private static void adjustForTextPosition(AlignedLabelContent content, Dimension dim) {
    Dimension additionalInsets = new Dimension(0, 0);
    addInsetsSize(content, additionalInsets);
    addIconSize(content, additionalInsets);

    // Placement 1 widens to the node, 2 heightens to it and 3 does both; other values leave dim
    // unchanged. For example, a node 100 wide with insets of 4 left and 4 right gives a width of
    // at least 92.
    switch (content.placement) {
      case 1: {
        NodeLayout nodeLayout = content.getNodeLayout();
        if (nodeLayout != null) {
          dim.width = atLeastFloor(dim.width, nodeLayout.getWidth() - additionalInsets.width);
        }
        break;
      }
      case 2: {
        NodeLayout nodeLayout = content.getNodeLayout();
        if (nodeLayout != null) {
          dim.height = atLeastFloor(dim.height, nodeLayout.getHeight() - additionalInsets.height);
        }
        break;
      }
      case 3: {
        NodeLayout nodeLayout = content.getNodeLayout();
        if (nodeLayout != null) {
          dim.width = atLeastFloor(dim.width, nodeLayout.getWidth() - additionalInsets.width);
          dim.height = atLeastFloor(dim.height, nodeLayout.getHeight() - additionalInsets.height);
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Adds the size of the content's insets to <code>dim</code>.
   */
  private static void addInsetsSize(AlignedLabelContent content, Dimension dim) {
    Insets insets = content.getInsets();
    if (insets == null) {
      insets = LabelContent.DEFAULT_INSETS;
    }
    dim.width += insets.left + insets.right;
    dim.height += insets.top + insets.bottom;
  }

  /**
   * Adds the size of the content icon and the gap between the text and the icon
   * to <code>dim</code>.
   */
  private static void addIconSize(AlignedLabelContent content, Dimension dim) {
    Icon icon = content.getIcon();
    if (icon != null) {
      byte gap = content.getIconTextGap();
      // Position 2 stacks the icon vertically and positions 8 and 16 place it beside the text;
      // other positions add nothing.
      switch (content.getIconPosition()) {
        default:
          break;
        case 2: {
          dim.height += icon.getIconHeight() + gap;
          break;
        }
        case 8:
        case 16: {
          dim.width += icon.getIconWidth() + gap;
          break;
        }
      }
    }
  }

  /**
   * Rounds the minimum down before comparing, so 91.7 becomes 91 and a wider size is kept. A
   * negative minimum never shrinks the size.
   */
  private static int atLeastFloor(final int size, final double specifiedMinimum) {
    int min = (int) Math.floor(specifiedMinimum);
    return Math.max(size, min);
  }

  public void processMouse(final LabelContent content, final MouseInfo mouseInfo, final HyperlinkListener hyperlinkListener) {
    if (mode == PANE_MODE) {
      forwardToPane(content, mouseInfo, hyperlinkListener);
    } else {
      processLinkEvent(content, mouseInfo, hyperlinkListener);
    }
  }

  private void processLinkEvent(LabelContent content, MouseInfo mouseInfo,
                                HyperlinkListener hyperlinkListener) {
    // Configures the shared label for this content so that its "html" client property holds the
    // view of this text.
    final JComponent component = createComponent(content);
    if (component instanceof JLabel) {
      Object view = component.getClientProperty("html");
      if (view instanceof View) {
        LinkTarget context = (LinkTarget)component.getClientProperty(LINK_CONTEXT_KEY);
        if (context == null) {
          context = new LinkTarget(null);
          component.putClientProperty(LINK_CONTEXT_KEY, context);
        }
        View htmlView = (View)view;
        Document doc = htmlView.getDocument();
        if (doc instanceof HTMLDocument) {
          HTMLDocument htmlDoc = (HTMLDocument)doc;
          LinkTarget newTarget = findLinkAt(
              htmlView,
              htmlDoc,
              content,
              mouseInfo.getX(),
              mouseInfo.getY());
          switch (mouseInfo.getEventId()) {
            case MouseEvent.MOUSE_CLICKED:
              // A click stores the link that was hit, and ACTIVATED is fired only when the click
              // lands on a link.
              context.href = newTarget.href;
              context.element = newTarget.element;
              if (context.element != null) {
                if (hyperlinkListener != null) {
                  hyperlinkListener.hyperlinkUpdate(new HtmlHyperlinkEvent(
                      mouseInfo.getSource(),
                      HyperlinkEvent.EventType.ACTIVATED,
                      resolveUrl(htmlDoc.getBase(), context.href),
                      context.href,
                      context.element,
                      content));
                }
              }
              break;
            case MouseEvent.MOUSE_MOVED:
              // Events are fired only when both the element and the href change. A move off a link
              // sends EXITED for the old href, then ENTERED if a new link is under the mouse.
              if (newTarget.element != context.element &&
                  (newTarget.href == null ? null != context.href :
                   !newTarget.href.equals(context.href))) {
                if (context.href != null) {
                  if (hyperlinkListener != null) {
                    hyperlinkListener.hyperlinkUpdate(new HtmlHyperlinkEvent(
                        mouseInfo.getSource(),
                        HyperlinkEvent.EventType.EXITED,
                        resolveUrl(htmlDoc.getBase(), context.href),
                        context.href,
                        context.element,
                        content));
                  }
                }
                context.href = newTarget.href;
                context.element = newTarget.element;
                if (context.href != null) {
                  if (hyperlinkListener != null) {
                    hyperlinkListener.hyperlinkUpdate(new HtmlHyperlinkEvent(
                        mouseInfo.getSource(),
                        HyperlinkEvent.EventType.ENTERED,
                        resolveUrl(htmlDoc.getBase(), context.href),
                        context.href,
                        context.element,
                        content));
                  }
                }
              }
              break;
          }
        }
      }
    }
  }

  /**
   * Returns null when the URL cannot be built. Note that docBase may be null for documents that
   * have no base.
   */
  private URL resolveUrl(URL docBase, String href) {
    // resolve the URL
    URL url;
    try {
      url = new URL(docBase, href);
      if (href != null && "file".equals(url.getProtocol())) {
        // An anchor within the current doc is resolved against the base file.
        if (href.startsWith("#")) {
          String baseFile = docBase.getFile();
          String newFile = url.getFile();
          if (baseFile != null && newFile != null &&
              !newFile.startsWith(baseFile)) {
            url = new URL(docBase, baseFile + href);
          }
        }
      }
    } catch (MalformedURLException e) {
      url = null;
    }
    return url;
  }

  /**
   * Returns LinkTarget with href and element fields set when
   * the point (<code>pX</code>, <code>pY</code>) is within a link. Otherwise both fields are null.
   */
  private LinkTarget findLinkAt(View rootView, HTMLDocument htmlDoc, LabelContent content, double pX, double pY) {
    LinkTarget target = new LinkTarget(null);
    Rectangle2D textBounds = getTextBounds(content);
    // The next element starts at the end offset of the previous one, so every character element,
    // a one-character link included, is visited once; the loop stops after the element that
    // reaches the document's end position.
    int endOffset = htmlDoc.getEndPosition().getOffset();
    for (Element e = htmlDoc.getCharacterElement(0); e != null;
         e = (endOffset < (e.getEndOffset() + 1)) ? null : htmlDoc.getCharacterElement(e.getEndOffset())) {
      Object o = e.getAttributes().getAttribute(HTML.Tag.A);
      if (o instanceof AttributeSet) {
        try {
          // The link's screen bounds are computed relative to the text rectangle in graph
          // coordinates. The first link that contains the point wins.
          Shape bounds = rootView.modelToView(e.getStartOffset(),
                                              Position.Bias.Forward,
                                              e.getEndOffset(),
                                              Position.Bias.Backward,
                                              textBounds);
          if (bounds.contains(pX, pY)) {
            AttributeSet a = (AttributeSet)o;
            target.href = (String)a.getAttribute(HTML.Attribute.HREF);
            target.element = e;
            break;
          }
        } catch (BadLocationException exc) {
          // IGNORE
        }
      }
    }
    return target;
  }

  private Rectangle2D getTextBounds(LabelContent content) {
    // deltas holds the text offset from the label location; adjustBounds then turns it into the
    // text width and height.
    double[] deltas = measure(content, RenderContext.current().fontContext);
    final Coordinate lbl = content.getLocation();
    double x = lbl.getX() + deltas[0];
    double y = lbl.getY() + deltas[1];
    adjustBounds(content, deltas);
    return new Rectangle2D.Double(x, y, deltas[0], deltas[1]);
  }

  private void forwardToPane(LabelContent content, MouseInfo mouseInfo, HyperlinkListener hyperlinkListener) {
    final RenderContext ctx = RenderContext.current();
    final JComponent component = createComponent(content);
    if (component instanceof JEditorPane) {
      double[] deltas = measure(content, ctx.fontContext);
      final Coordinate lbl = content.getLocation();
      // Converts graph coordinates into pane coordinates, relative to the label origin plus the
      // text offset and rounded to whole pixels.
      int x = (int) Math.rint((mouseInfo.getX() - lbl.getX()) - deltas[0]);
      int y = (int) Math.rint((mouseInfo.getY() - lbl.getY()) - deltas[1]);

      // A MOVED event is sent before the press so that the pane updates its hovered link before it
      // handles the press.
      if (MouseEvent.MOUSE_PRESSED == mouseInfo.getEventId()) {
        JComponent target = component;
        // button is pressed on html view.
        MouseEvent move = createMouseEvent(target, x, y, mouseInfo, MouseEvent.MOUSE_MOVED);
        sendMouseEvent(move, target);
      }
      // The forwarder is registered only for the length of this dispatch and removed in finally,
      // so the shared pane holds no listeners between calls.
      HyperlinkListener forwarder = hyperlinkListener == null ? null : new ListenerForwarder(this, hyperlinkListener, mouseInfo, content);
      try {
        addListener(forwarder, (JEditorPane) component);
        if (MouseEvent.MOUSE_MOVED == mouseInfo.getEventId() ||
            MouseEvent.MOUSE_DRAGGED == mouseInfo.getEventId()) {
          MouseEvent me = createMouseEvent(component, x, y, mouseInfo);
          sendMouseEvent(me, component);
        } else {
          //send mouse event.
          MouseEvent me = createMouseEvent(component, x, y, mouseInfo);
          sendMouseEvent(me, component);
        }
      } finally {
        removeListener(forwarder, (JEditorPane) component);
      }
    }
  }

  private void addListener(HyperlinkListener forwarder, JEditorPane pane) {
    if (forwarder != null) {
      pane.addHyperlinkListener(forwarder);
    }
  }


  private void removeListener(HyperlinkListener forwarder, JEditorPane pane) {
    if (forwarder != null) {
      pane.removeHyperlinkListener(forwarder);
    }
  }

  private MouseEvent createMouseEvent(JComponent target, int x, int y, MouseInfo mouseInfo) {
    return createMouseEvent(target, x, y, mouseInfo, mouseInfo.getEventId());
  }

  private MouseEvent createMouseEvent(JComponent target, int x, int y, MouseInfo mouseInfo, int type) {
    return new MouseEvent(
        target,
        type,
        mouseInfo.getWhen(),
        mouseInfo.getModifiers(),
        x,
        y,
        mouseInfo.getClickCount(),
        mouseInfo.isPopupTrigger(),
        mouseInfo.getButton());
  }


  private static void sendMouseEvent(MouseEvent mouse, JComponent target) {
    target.dispatchEvent(mouse);
  }

}
