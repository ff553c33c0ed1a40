/*
 * Suspension frame for SnapAnimations.animateDecay. It holds the animation spec, a FloatBox, an
 * offset and a velocity across a suspension. On resume it stores the result and calls animateDecay
 * again with itself.
 */
package app.snap;

import app.continuation.Continuation;
import app.dispatch.AnimationSpec;
import app.frames.ContinuationFrame;
import app.lambdas.FloatBox;

public final class FlingOffsetContinuation extends ContinuationFrame {
  public int stateIndex;
  public Object result;
  public AnimationSpec spec;
  public FloatBox ref;
  public float offset;
  public float velocity;

  public FlingOffsetContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override // app.frames.ContinuationFrame
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateIndex |= 0x80000000;
    return SnapAnimations.animateDecay(null, 0.0f, 0.0f, null, null, null, this);
  }
}
