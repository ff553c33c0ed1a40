package G;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** SizeKt's fills under another of the decompiled code's names. */
public final class Spacer {
    private Spacer() {
    }

    /** fillMaxSize() */
    public static Modifier fill(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }
}
