package fa;

import androidx.compose.runtime.Composer;

/** String resources under the name the decompiled Java pieces use. */
public final class ConfirmDialogKt {
    private ConfirmDialogKt() {
    }

    /** stringResource(id) */
    public static String stringResource(int id, Composer composer) {
        return v0_2.V(id, composer);
    }

    /** alpha(alpha) */
    public static androidx.compose.ui.Modifier withAlpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }
}
