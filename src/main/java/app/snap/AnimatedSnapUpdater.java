/*
 * Per-frame callback for a snapping animation. Each call reads the animation's current value and
 * scrolls the difference from the last applied position, held in ref, through decay.scrollBy. It
 * passes what scrollBy returned to callback and then updates ref. Variant 0 follows the animation
 * freely until its magnitude reaches targetOffset, then clamps to the target and stops the
 * animation. Any other variant clamps on every frame and stops once clamping changes the value.
 * Both variants cancel when scrollBy returns something more than 0.5 away from the requested
 * delta.
 */
package app.snap;

import app.content.EventRecord;
import app.dispatch.AnimationScope;
import app.lambdas.ArityLambda;
import app.lambdas.FloatBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedSnapUpdater extends ArityLambda implements Function1 {

  public final int variant;
  public final float targetOffset;
  public final FloatBox ref;
  public final EventRecord decay;
  public final Function1 callback;

  public AnimatedSnapUpdater(float targetOffset, FloatBox ref, EventRecord decay, Function1 callback, int variant) {
    super(1);

    this.variant = variant;
    this.targetOffset = targetOffset;
    this.ref = ref;
    this.decay = decay;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object input) {
    switch (this.variant) {
      case 0:
        {
          AnimationScope state = (AnimationScope) input;

          // Magnitudes are compared so the check works in both scroll directions.
          float absCurrent = Math.abs(((Number) state.valueState.getValue()).floatValue());
          float absTarget = Math.abs(targetOffset);

          if (absCurrent >= absTarget) {
            float floatValue = ((Number) state.valueState.getValue()).floatValue();
            float clamped = SnapAnimations.coerceToTarget(floatValue, targetOffset);

            // The delta is measured from the last applied position. For example, ref 80 and a
            // clamped value of 100 give a delta of 20.
            float delta = clamped - ref.value;
            float droppedValue = decay.scrollBy(delta);

            ((SnapOffsetUpdater) callback).invoke(Float.valueOf(droppedValue));

            // With a delta of 20, a return of 20 keeps going here, while a return of 12 differs by
            // 8 and cancels.
            if (Math.abs(delta - droppedValue) > 0.5f) {
              state.cancelAnimation();
            }

            // Target reached: the animation stops here.
            state.cancelAnimation();

            // ref takes the clamped position, not the amount scrollBy returned.
            ref.value = clamped;

          } else {
            // Below the target the raw animation value is used with no clamping. For example, ref
            // 30 and value 45 give a delta of 15.
            float delta = ((Number) state.valueState.getValue()).floatValue() - ref.value;
            float droppedValue = decay.scrollBy(delta);

            ((SnapOffsetUpdater) callback).invoke(droppedValue);

            if (Math.abs(delta - droppedValue) > 0.5f) {
              state.cancelAnimation();
            }

            // ref follows the animation value so the next frame's delta covers only new movement.
            ref.value = ((Number) state.valueState.getValue()).floatValue();
          }

          return Unit.INSTANCE;
        }
      default:
        {
          AnimationScope state = (AnimationScope) input;

          // Unlike variant 0, this variant clamps on every frame.
          float clamped = SnapAnimations.coerceToTarget(((Number) state.valueState.getValue()).floatValue(), targetOffset);
          float delta = clamped - ref.value;
          float consumed = decay.scrollBy(delta);

          callback.invoke(Float.valueOf(consumed));

          // Cancels also when coerceToTarget changed the value.
          if (Math.abs(delta - consumed) > 0.5f || clamped != ((Number) state.valueState.getValue()).floatValue()) {
            state.cancelAnimation();
          }

          // ref advances by what scrollBy returned. For example, ref 20, delta 10 and a return of
          // 8 leave ref at 28.
          ref.value += consumed;

          return Unit.INSTANCE;
        }
    }
  }
}
