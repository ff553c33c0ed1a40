/*
 * Captures one playlist row's state, file, index and drag offset, so the drag list can later draw
 * that row with only the scope, dragging flag and composer it supplies itself.
 */
package app.playlist.details;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.torvitor.android.data.source.newtwork.response.DareFile;

import functions.FourArgFunction;

import lambdas.ArityLambda;

import kotlin.Unit;

/**
 * The content that FileListItem hands to UiHelpers.draggableItem for one file of the playlist: the
 * file's row ({@link DraggableTrackItemKt#DraggableTrackItem}), told whether it is the one dragged.
 */
public final class DraggableTrackItem extends ArityLambda implements FourArgFunction {
    private final PlaylistDetailsViewState state;
    private final DareFile file;
    private final int index;
    private final float dragOffset;

    public DraggableTrackItem(PlaylistDetailsViewState state, DareFile file, int index, float dragOffset) {
        // The arity of 4 matches the four arguments invoke takes.
        super(4);
        this.state = state;
        this.file = file;
        this.index = index;
        this.dragOffset = dragOffset;
    }

    @Override
    public Object invoke(Object scope, Object dragging, Object composer, Object changed) {
        // dragging must be a Boolean and composer a Composer, or the casts throw. The caller's
        // change mask is not passed on; 0 is sent instead.
        DraggableTrackItemKt.DraggableTrackItem((ColumnScope) scope, state, file, index, dragOffset, (Boolean) dragging, (Composer) composer, 0);
        // Returns Unit because the Kotlin function type expects a result.
        return Unit.INSTANCE;
    }
}
