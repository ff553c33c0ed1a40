/*
 * Callback that subtracts each reported amount from the remaining offset in ref and passes the new
 * remainder to callback. Both variants behave the same. For example, ref 100 and an input of 30
 * leave 70, which callback receives.
 */
package app.snap;

import app.lambdas.ArityLambda;
import app.lambdas.FloatBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapOffsetUpdater extends ArityLambda implements Function1 {

  public final int variant;
  public final FloatBox ref;
  public final Function1 callback;

  public SnapOffsetUpdater(FloatBox ref, Function1 callback, int variant) {
    super(1);
    this.variant = variant;
    this.ref = ref;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object delta) {
    switch (this.variant) {
      case 0:
        {
          float droppedValue = ((Number) delta).floatValue();
          // ref is changed before callback runs, so callback sees the updated remainder.
          ref.value -= droppedValue;
          this.callback.invoke(ref.value);

          return Unit.INSTANCE;
        }
      default:
        {
          float droppedValue = ((Number) delta).floatValue();
          ref.value -= droppedValue;
          this.callback.invoke(ref.value);

          return Unit.INSTANCE;
        }
    }
  }
}
