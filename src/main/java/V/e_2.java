/*
 * Static forwards to Compose runtime functions for Java callers: node updates, changed-flag
 * updates, state creation and composition-local provision. X is the only one with logic of its
 * own. The rest hand their arguments straight on.
 */
package V;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose runtime statics under the decompiled code's invented name. */
public final class e_2 {
    private e_2() {
    }

    /** Updater.set: stores value in the node through block when inserting or when it changed. */
    public static <T, R> void X(Composer composer, R value, Function2<? super T, ? super R, Unit> block) {
        // On first composition inserting is true, so the value is always applied. On recomposition
        // it is applied only when it differs by equals from the stored one: 5 then 5 skips, 5 then
        // 6 applies. Objects.equals covers null on either side.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // Stored before applying, so the next call compares against this value.
            composer.apply(value, block);
        }
    }

    /** updateChangedFlags */
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** invalidApplier: throws, the composer's applier is not the one a layout node needs */
    public static void K() {
        ComposablesKt.invalidApplier();
    }

    /** mutableStateOf(value, policy) */
    public static <T> MutableState<T> P(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableFloatStateOf */
    public static MutableFloatState N(float value) {
        // Holds a primitive float, so reads and writes don't box.
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
