package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import uishims.AccountShims;

/**
 * The profile's composables under the decompiled code's invented name, for the pieces that call them
 * with their composer: each hands on to the composable that draws it.
 */
public final class ProfileMapper {
    private ProfileMapper() {
    }

    /** Image(painter, contentDescription): the profile's picture from a drawable; defaults marks the rest left at theirs */
    public static void ProfileImage(Painter painter, String contentDescription, Modifier modifier, Object alignment,
            float alpha, Object colorFilter, Composer composer, int changed, int defaults) {
        AccountShims.image(painter, contentDescription, (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}
