/*
 * Suspension frame for SnapFlingBehavior.performFling. It keeps the owner, the resume result, a
 * completion callback and a state index. On resume it re-enters performFling with itself as the
 * continuation.
 */
package app.snap;

import app.continuation.Continuation;
import app.frames.ContinuationFrame;

import kotlin.jvm.functions.Function1;

public final class FlingAnimationContinuation extends ContinuationFrame {
  public int stateIndex;
  public final /* synthetic */ SnapFlingBehavior owner;
  public Object result;
  public Function1 onCompleted;

  public FlingAnimationContinuation(SnapFlingBehavior snapFlingBehavior, Continuation continuation) {
    super(continuation);
    this.owner = snapFlingBehavior;
  }

  @Override // app.frames.ContinuationFrame
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing 0x80000000 sets only the sign bit, so the lower 31 bits of stateIndex keep their
    // value.
    this.stateIndex |= 0x80000000;
    return this.owner.performFling(null, 0.0f, null, this);
  }
}
