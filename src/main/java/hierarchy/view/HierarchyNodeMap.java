package hierarchy.view;

import runtime.reflection.Node;
import app.util.MapAdapter;

/**
 * Maps each node to its parent node in the corresponding hierarchy.
 */
class HierarchyNodeMap extends MapAdapter {

  private final Hierarchy hierarchy;


  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  HierarchyNodeMap( final Hierarchy hierarchy ) {
    super();

    this.hierarchy = hierarchy;
  }

  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public Object get( final Object key ) {
    // Values are computed on every call from the hierarchy; nothing is stored in this map.
    return hierarchy.getParentNode( ( Node ) key );
  }

}
