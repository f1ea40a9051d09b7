package app.graph.ui;

/**
 * A controller registered on a view; controllers may be nested under a parent controller.
 */
public abstract class ViewController {

  private final ViewController parent;
  /**
   * Controllers start active.
   */
  private boolean active = true;

  /**
   * @param parent the enclosing controller, null for a top-level one
   */
  public ViewController(ViewController parent) {
    // The parent is fixed at construction.
    this.parent = parent;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public ViewController getParent() {
    return parent;
  }
}
