package app.graph.ui;

/**
 * The decorator of a selector's selection.
 */
class SelectionDecorator implements Decorator {

  private final Selector selector;

  SelectionDecorator(Selector selector) {
    // Keeps the selector whose selection it decorates.
    this.selector = selector;
  }
}
