/*
 * Declares one accessor for the NodeChildren an object owns.
 */
package app.base;

public interface ChildrenOwner {
  NodeChildren getChildren();
}
