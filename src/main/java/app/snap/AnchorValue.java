/*
 * Immutable pair of a Float value, stored as Object, and an AnimationSpec.
 */
package app.snap;

import app.dispatch.AnimationSpec;

public final class AnchorValue {

  public final Object value;
  public final AnimationSpec spec;

  public AnchorValue(Float value, AnimationSpec spec) {
    this.value = value;
    this.spec = spec;
  }
}
