/*
 * Describes one node by its key, layout state, property map and owning TypeRef.
 */
package app.base;

import app.keys.NodeKey;
import app.state.LayoutState;
import app.types.TypeRef;

import java.util.Map;

public interface NodeState {
  NodeKey getKey();

  LayoutState getLayoutState();

  Map getProperties();

  TypeRef getOwner();
}
