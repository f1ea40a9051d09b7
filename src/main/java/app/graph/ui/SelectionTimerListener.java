package app.graph.ui;

import javax.swing.Timer;

/**
 * Collects matching selection events and fires once after the selector's delay; each new event
 * restarts the timer, so a burst yields one action holding only the last event.
 */
class SelectionTimerListener implements SelectionListener{
  final private Timer timer;

  private SelectionEvent selectionEvent;

  final private Selector outer;

  SelectionTimerListener(Selector selector){
    super();

    this.outer = selector;

    this.timer = new Timer(this.outer.getDelay(), new SelectionTimerAction(this));
    this.timer.setRepeats(false);
  }

  public void onGraph2DSelectionEvent(SelectionEvent event){

    if(event.getGraph() == this.outer.getGraph()){
      // Type 1 reacts to node selections and type 2 to edge selections; events from other graphs
      // are ignored.
      if((event.isNodeSelection() && this.outer.getType() == 1) || (event.isEdgeSelection() && this.outer.getType() == 2)){

        SelectionTimerListener.setSelection(this, event);
        this.timer.restart();
      }
    }
  }

  static SelectionEvent getSelection(SelectionTimerListener selection){
    return selection.selectionEvent;
  }

  static Selector getOuter(SelectionTimerListener selection){
    return selection.outer;
  }

  static SelectionEvent setSelection(SelectionTimerListener selection, SelectionEvent newSelection){
    return selection.selectionEvent = newSelection;
  }
}
