/*
 * Suspension frame for the static SnapFlingBehavior.approach. It keeps the owner and the result,
 * and on resume calls approach with the owner and itself.
 */
package app.snap;

import app.continuation.Continuation;
import app.frames.ContinuationFrame;

public final class SnapPositionContinuation extends ContinuationFrame {
  public int stateIndex;
  public final /* synthetic */ SnapFlingBehavior owner;
  public Object result;

  public SnapPositionContinuation(SnapFlingBehavior snapFlingBehavior, Continuation continuation) {
    super(continuation);
    this.owner = snapFlingBehavior;
  }

  @Override // app.frames.ContinuationFrame
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateIndex |= 0x80000000;
    return SnapFlingBehavior.approach(this.owner, null, 0.0f, 0.0f, null, this);
  }
}
