package app.graph.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import app.graph.geom.Coordinate;

/**
 * What a label renderer draws: the label's (HTML) text, its font and colors, and the location of
 * the label's top-left corner in graph coordinates.
 */
public class LabelContent {
  /** Insets used for aligned content that has none of its own. */
  static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

  /**
   * Only location is final; text, font and colors can change after construction.
   */
  String text;
  Font font;
  Color foreground;
  Color background;
  private final Coordinate location;

  public LabelContent(String text, Font font, Color foreground, Color background, Coordinate location) {
    this.text = text;
    this.font = font;
    this.foreground = foreground;
    this.background = background;
    this.location = location;
  }

  public Coordinate getLocation() {
    return location;
  }
}
