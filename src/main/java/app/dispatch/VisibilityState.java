/*
 * Holds visibility and active flags as snapshot states, a vector of pending animation entries and
 * a last update time. renderContent is its composable body: it remembers one state slot across
 * recompositions and launches a FrameLoopTask effect keyed on this object while either flag is
 * true. When both flags are false it emits an empty replace group instead. It registers a kind 0
 * ComposeLambdaWrapper as its restart block, so recomposition re-enters renderContent with the
 * original flags.
 */
package app.dispatch;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import collection.ItemVector;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerEmptySlot;
import runtime.ComposerSlots;
import runtime.MutableFloatHolder;
import runtime.RestartScope;

import kotlin.jvm.functions.Function2;

public final class VisibilityState {
    /**
     * Starts with room for 16 entries. DisposeAction kind 0 removes entries from this vector.
     */
    public final ItemVector pendingActions = new ItemVector(new AnimationEntry[16]);
    public final ParcelableSnapshotMutableState isActiveState;
    public final ParcelableSnapshotMutableState isVisibleState;
    public long lastUpdateTime;

    public VisibilityState() {

        this.isActiveState = ComposeHelpers.mutableStateOf(Boolean.FALSE, ComposerEmptySlot.structuralPolicy);
        // Starts at Long.MIN_VALUE, below any real time value.
        this.lastUpdateTime = Long.MIN_VALUE;
        this.isVisibleState = ComposeHelpers.mutableStateOf(Boolean.TRUE, ComposerEmptySlot.structuralPolicy);
    }

    public final void renderContent(int i, Composer composer) {
        Object effect;
        composer.startRestartGroup(-318043801);
        int dirty = i;
        // When the caller left bits 1 and 2 clear, dirty records whether this object changed: 4 if
        // it did, 2 if not. Example: i = 0 and unchanged gives dirty 2, which the next test skips
        // while the composer is skipping. i = 1 gives dirty 3, which always runs.
        if ((i & 6) == 0) {
            dirty |= composer.changed(this) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            ComposerEmptySlot composerEmptySlot = ComposerSlots.empty;
            // The empty slot marker means first composition, so the state is created once and
            // reused afterwards.
            if (remembered == composerEmptySlot) {
                remembered = ComposeHelpers.mutableStateOf(null, ComposerEmptySlot.structuralPolicy);
                composer.updateRememberedValue(remembered);
            }
            // The task launched below receives this same remembered state.
            MutableFloatHolder value = (MutableFloatHolder) remembered;
            if ((Boolean) this.isVisibleState.getValue() || (Boolean) this.isActiveState.getValue()) {
                composer.startReplaceGroup(1719915818);
                boolean changed = composer.changed(this);
                Object remembered2 = composer.rememberedValue();
                // A new task is created only on first composition or when this object changed.
                // Otherwise the remembered task is passed again.
                if (changed || remembered2 == composerEmptySlot) {
                    effect = new FrameLoopTask(value, this, null);
                    composer.updateRememberedValue(effect);
                } else {
                    effect = remembered2;
                }
                ComposeHelpers.launchedEffect(composer, this, (Function2) effect);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1721436120);
                composer.endReplaceGroup(false);
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original i rather than dirty.
            scope.updateBlock = new ComposeLambdaWrapper(i, 0, this);
        }
    }
}
