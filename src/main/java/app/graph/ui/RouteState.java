/*
 * Holds one named set of route strategies, one field per strategy kind, which a RouteContext
 * reaches through its active route; only the name is final, so each strategy stays null until it
 * is assigned.
 */
package app.graph.ui;

/**
 * One named set of route strategies; RouteRegistry fills its fields.
 */
class RouteState
{
  final String name;
  SelectionPolicy selectionPolicy;
  HitTester hitTester;
  SnapPolicy snapPolicy;
  PortLocator portLocator;
  RouteRenderer routeRenderer;
  PathCalculator pathCalculator;
  LabelPlacer labelPlacer;
  PreviewPainter previewPainter;
  CursorPolicy cursorPolicy;
  KeyHandler keyHandler;
  BendHandler bendHandler;
  UndoRecorder undoRecorder;
  ValidationPolicy validationPolicy;
  RouteListener routeListener;
  GridPolicy gridPolicy;
  ExportPolicy exportPolicy;

  RouteState(String name)
  {
    this.name = name;
  }
}
