/*
 * Iterable set of child nodes that can be tested for emptiness and searched by NodeKey.
 */
package app.base;

import app.keys.NodeKey;
import app.markers.MappedMarker;

public interface NodeChildren extends Iterable, MappedMarker {
  boolean isEmpty();

  NodeState findChild(NodeKey key);

  boolean hasChild(NodeKey key);
}
