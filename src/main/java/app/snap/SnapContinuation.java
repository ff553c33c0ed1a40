/*
 * Suspension frame for SnapFlingBehavior.snapFling. It keeps the owner and the resume result, and
 * re-enters snapFling with itself when resumed.
 */
package app.snap;

import app.continuation.Continuation;
import app.frames.ContinuationFrame;

public final class SnapContinuation extends ContinuationFrame {
  public int stateIndex;
  public final /* synthetic */ SnapFlingBehavior owner;
  public Object result;

  public SnapContinuation(SnapFlingBehavior snapFlingBehavior, Continuation continuation) {
    super(continuation);
    this.owner = snapFlingBehavior;
  }

  @Override // app.frames.ContinuationFrame
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateIndex |= 0x80000000;
    return this.owner.snapFling(null, 0.0f, null, this);
  }
}
