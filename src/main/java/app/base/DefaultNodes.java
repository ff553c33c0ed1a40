/*
 * Holds a single shared DefaultNode instance created when the class loads.
 */
package app.base;

public final class DefaultNodes {
  public static final DefaultNode DEFAULT_NODE = new DefaultNode();
}
