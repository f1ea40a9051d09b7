/*
 * Delays the reaction to selection changes. Each matching event from the selector's graph is
 * stored and restarts a one-shot Swing timer set to the selector's delay, so a burst of events
 * ends in a single firing. Static accessors expose the stored event and the selector outside the
 * instance.
 */
package app.graph.ui;

import javax.swing.Timer;

class SelectionTimerListener implements SelectionListener{
  final private Timer timer;

  private SelectionEvent selectionEvent;

  final private Selector selector;

  SelectionTimerListener(Selector selector){
    super();

    this.selector = selector;

    this.timer = new Timer(this.selector.getDelay(), new SelectionTimerAction(this));
    // Without this, the timer would fire again after every delay.
    this.timer.setRepeats(false);
  }

  public void onGraph2DSelectionEvent(SelectionEvent event){

    if(event.getGraph() == this.selector.getGraph()){
      // Node selectors react to node selections and edge selectors to edge selections; events from
      // other graphs are ignored.
      if((event.isNodeSelection() && this.selector.getType() == Selector.NODE) || (event.isEdgeSelection() && this.selector.getType() == Selector.EDGE)){

        SelectionTimerListener.setSelection(this, event);
        // restart cancels any pending firing, so only the last event of a burst is left when the
        // quiet period ends.
        this.timer.restart();
      }
    }
  }

  static SelectionEvent getSelection(SelectionTimerListener listener){
    return listener.selectionEvent;
  }

  static Selector getSelector(SelectionTimerListener listener){
    return listener.selector;
  }

  static SelectionEvent setSelection(SelectionTimerListener listener, SelectionEvent event){
    return listener.selectionEvent = event;
  }
}
