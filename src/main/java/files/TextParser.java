package files;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.MediaType;

/** The file card that the decompiled pager page (app.compose.FilePagerPage) calls with its composer. */
public final class TextParser {
    private TextParser() {
    }

    /** A file's card: its picture, name and description, marked when it is downloaded ({@link FileItemsKt#FileItem}). */
    public static void fileItem(String name, String description, String imageUrl, MediaType mediaType, boolean isLocal, Modifier modifier,
            Composer composer, int changed) {
        FileItemsKt.FileItem(name, description, imageUrl, mediaType, isLocal, modifier, composer, 0);
    }
}
