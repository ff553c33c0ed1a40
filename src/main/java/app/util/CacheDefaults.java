/*
 * Holds the constant DEFAULT_VALUE, set to 0 in a static initializer.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheDefaults {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    new ConcurrentHashMap<>();
  }
}
