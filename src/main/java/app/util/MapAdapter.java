package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value map; subclasses may compute their values in {@link #get(Object)} instead.
 */
public class MapAdapter {

  private final Map values = new HashMap();

  public MapAdapter() {
  }

  /**
   * Returns the value set for the key, or null.
   */
  public Object get( final Object key ) {
    // A key never set and a key set to null both give null.
    return values.get( key );
  }

  public void set( final Object key, final Object value ) {
    values.put( key, value );
  }
}
