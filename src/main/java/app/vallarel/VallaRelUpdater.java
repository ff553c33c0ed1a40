/*
 * Collects flow values into the view model's uiState, choosing its handling by kind. Both branches
 * rebuild the state with copy, changing one field and carrying the rest over. Each retries
 * compareAndSet until no concurrent write has intervened.
 */
package app.vallarel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.exoplayer.ExoPlayer;

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import androidx.lifecycle.ViewModelKt;

public final class VallaRelUpdater implements FlowCollector {
    public final int kind;
    public final VallaRelViewModel model;

    public VallaRelUpdater(VallaRelViewModel vallaRelViewModel, int kind) {
        this.kind = kind;
        this.model = vallaRelViewModel;
    }

    // kind 0 collects playback progress ticks, any other kind collects connectivity changes
    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    Unit unit = (Unit) object;
                    VallaRelViewModel model = this.model;
                    // Position and duration are read once per tick, outside the retry loop, so a
                    // retry reuses them.
                    long position = ((ExoPlayer) model.getPlayer()).getCurrentPosition();
                    long duration = ((ExoPlayer) model.getPlayer()).getDuration();
                    MutableStateFlow uiState;
                    Object value;
                    // Progress is position over duration clamped to 0..1. For example, 30000 of
                    // 120000 ms gives 0.25 and a position past the end gives 1. A negative
                    // duration, as ExoPlayer reports when it is unknown, yields zero.
                    do {
                        uiState = model.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            ((VallaRelViewState) value).copy(((VallaRelViewState) value).getFiles(), ((VallaRelViewState) value).getPlayer(),
                                    RangesKt.coerceIn((float) ((double) position / duration), 0.0F, 1.0F), ((VallaRelViewState) value).isPlaying(),
                                    ((VallaRelViewState) value).getInitialPosition(), ((VallaRelViewState) value).isConnected(), ((VallaRelViewState) value).isBuffering())));
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean booleanValue = (Boolean) object;
                    VallaRelViewModel model = this.model;
                    MutableStateFlow uiState = model.uiState;
                    Object expected;
                    VallaRelViewState state;
                    // The loop rereads the state each round, so the copy keeps fields that other
                    // writers changed meanwhile.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (VallaRelViewState) value;
                        // A reconnect job starts on the view model scope only when the new value
                        // is true and the state just read was disconnected; otherwise only the
                        // flag is stored.
                        if (booleanValue && !state.isConnected()) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReconnectJob(model, null));
                        }
                    } while (!uiState.compareAndSet(expected, state.copy(state.getFiles(), state.getPlayer(), state.getProgress(), state.isPlaying(), state.getInitialPosition(), booleanValue, state.isBuffering())));
                    return Unit.INSTANCE;
                }
        }
    }
}
