/*
 * A no-argument callback that sends a FileIconAction for its file to the view state's onEvent
 * handler. Both branches send the same event, so kind does not change what happens.
 */
package app.playlist.details;

import com.torvitor.android.data.source.newtwork.response.DareFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileClickAction implements Function0 {
    public final PlaylistDetailsViewState callback;
    public final DareFile file;
    public final int kind;

    public FileClickAction(PlaylistDetailsViewState playlistDetailsViewState, DareFile dareFile, int kind) {
        this.kind = kind;
        this.callback = playlistDetailsViewState;
        this.file = dareFile;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                // A new event object is built on each click, carrying the file captured at
                // construction.
                this.callback.onEvent.invoke(new FileIconAction(this.file));
                unit = Unit.INSTANCE;
                break;
            default:
                this.callback.onEvent.invoke(new FileIconAction(this.file));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
