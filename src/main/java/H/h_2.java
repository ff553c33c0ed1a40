/*
 * Renders one lazy-list item: Compose calls invoke with the item's index, which picks the element
 * of the array given at construction and passes it, with that index, to progressStepRow.
 */
package H;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A lazy list's item content over an array (the decompiled code's invented name): kind 3 draws the
 * step of rating a day at the item's index (steps.StepBodies).
 */
public final class h_2 implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final int kind;
    private final Object[] items;

    public h_2(int kind, Object[] items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        // Each element must be a ProgressStep or the cast throws, and an index past the array's
        // end throws too; the incoming changed flags are replaced by 0.
        steps.StepBodiesKt.progressStepRow((steps.ProgressStep) items[index], index, composer, 0);
        return Unit.INSTANCE;
    }
}
