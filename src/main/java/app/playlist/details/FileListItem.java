/*
 * Builds the content for one row of a lazy list. It uses the row index to take the file from the
 * list, wraps a DraggableTrackItem for that file in a composable lambda, and passes the lambda
 * with the item scope, drag state and index to DraggableItem. The drag state and callbacks are
 * shared by every row.
 */
package app.playlist.details;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.google.android.gms.internal.play_billing.UiHelpers;

import app.effects.DragDropState;

import functions.FourArgFunction;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;

import lambdas.ArityLambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class FileListItem extends ArityLambda implements FourArgFunction {
    public final PlaylistDetailsViewState callbacks;
    public final List files;
    public final DragDropState listState;
    public final float spacing;

    public FileListItem(List list, DragDropState dragDropState, PlaylistDetailsViewState playlistDetailsViewState, float f) {
        super(4);
        this.files = list;
        this.listState = dragDropState;
        this.callbacks = playlistDetailsViewState;
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // If the caller has not already set the scope bits (mask 6), this checks whether the scope
        // changed: 4 means changed and 2 means unchanged.
        if ((intValue2 & 6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            // The same for the index bits (mask 48): 32 means changed and 16 means unchanged.
            i |= composer.changed(intValue) ? 32 : 16;
        }
        int i2 = i;
        // Mask 147 keeps the scope and index bits; 146 means both are unchanged, and only then,
        // while skipping, is the row reused.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The index must be within the list, or get throws.
            DareFile file = (DareFile) this.files.get(intValue);
            composer.startReplaceGroup(387425368);
            ComposableLambda content = ComposableLambdaFactory.create(-101729120, new DraggableTrackItem(this.callbacks, file, intValue, this.spacing), composer);
            // Shifting left by 3 moves the index bits into the next parameter slot, for example 32
            // becomes 256, while i2 & 14 keeps the scope bits.
            ui2.WrapperPiecesKt.DraggableItem(scope, this.listState, intValue, null, content, composer, ((i2 << 3) & 896) | 24640 | (i2 & 14));
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
