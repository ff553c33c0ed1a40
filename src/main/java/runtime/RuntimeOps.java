/*
 * Static forwards from Java code to the Compose runtime: collecting a StateFlow into a State,
 * starting a LaunchedEffect, and two calls handed on to V.e_2. Each one takes the caller's
 * Composer, so it must run during composition.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** Compose runtime statics under the invented name of app/ui/support/UiUtils.kt. */
public final class RuntimeOps {
    private RuntimeOps() {
    }

    /** flow.collectAsState() */
    @SuppressWarnings("unchecked")
    public static State<Object> collectState(StateFlow<?> flow, Composer composer, int changed) {
        // The returned State starts at the flow's current value and follows later emissions.
        // Collection runs in the composition's own context, because the extra context passed here
        // is empty.
        return (State<Object>) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** invalidApplier: throws, the composer's applier is not the one a layout node needs */
    public static void invalidApplier() {
        V.e_2.K();
    }

    /** Updater.set: stores value in the node through block when inserting or when it changed */
    public static <T, R> void update(Composer composer, R value, Function2<? super T, ? super R, Unit> block) {
        V.e_2.X(composer, value, block);
    }

    /** LaunchedEffect(key, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchEffect(Composer composer, Object key, Function2 block) {
        // The block's coroutine is cancelled and started again whenever key changes, and it is
        // cancelled when this call leaves composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
