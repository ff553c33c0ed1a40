/*
 * Exposes the profile's composables as static Java methods that take the composer, changed and
 * defaults flags explicitly. Each method opens a restart group with a fixed key, uses
 * Modifier.Companion when its defaults bit is set or the modifier is null, calls the Kotlin
 * composable in AccountRoutesKt, and closes the group. When the composer returns a scope, a lambda
 * holding the original arguments and flags is registered on it, so the group can be recomposed
 * from those same inputs. ProfileImage opens no group and hands straight to AccountShims.image.
 */
package app.screen;

import android.net.Uri;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.data.Webinar;
import app.profile.ProfileActionLambda;
import app.profile.ProfileContentLambda;
import app.routes.AccountRoutesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uishims.AccountShims;

/**
 * The profile's composables under the decompiled code's invented name, for the pieces that call them
 * with their composer: each runs in its own restart group, recomposed through its first-commit
 * restart lambda, and hands on to the composable that draws it.
 */
public final class ProfileMapper {
    /**
     * The private constructor means no instance can be made, so the methods are only reached
     * statically.
     */
    private ProfileMapper() {
    }

    /**
     * The profile's content: the user's header, the account's actions, the downloads' categories, the
     * playlists, the webinar and the subscription; defaults bit 8 leaves the modifier empty.
     */
    public static void profileContent(String name, boolean isConnected, boolean isRateUsShown, List categories,
            List playlists, boolean showRateUs, Webinar webinar, ScrollState scrollState, Modifier modifier, Uri avatarUri,
            Function0 onRateFiveClicked, Function1 onEvent, Function1 onPlaylistClick, Function0 onBuySubscriptionClick,
            Composer composer, int changed, int changed2, int defaults) {
        // The key must stay the same on every composition so the composer matches this group with
        // the slots it stored before.
        Composer c = composer.startRestartGroup(-1402356327);
        // Bit 0x100 is bit 8. For example, defaults 0x100 gives Modifier.Companion even when a
        // modifier was passed, and a null modifier falls back the same way.
        Modifier m = (defaults & 0x100) != 0 || modifier == null ? Modifier.Companion : modifier;
        // Zero changed flags tell ProfileContent nothing about which arguments are unchanged, so
        // it compares them all itself.
        AccountRoutesKt.ProfileContent(name, isConnected, isRateUsShown, categories, playlists, showRateUs, webinar,
                scrollState, m, avatarUri, onRateFiveClicked, onEvent, onPlaylistClick, onBuySubscriptionClick, c, 0, 0);
        // A null scope means nothing can request a recomposition of this group, so no restart
        // lambda is registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the original modifier and defaults rather than m, so a restart
            // repeats the same default check and resolves to the same modifier.
            scope.updateScope((Function2) new ProfileContentLambda(name, isConnected, isRateUsShown, categories, playlists,
                    showRateUs, webinar, scrollState, modifier, avatarUri, onRateFiveClicked, onEvent, onPlaylistClick,
                    onBuySubscriptionClick, changed, changed2, defaults));
        }
    }

    /** One of the profile's actions: its icon and label, a tap runs onClick; defaults bit 2 leaves the modifier empty. */
    public static void profileAction(int labelRes, int iconRes, Modifier modifier, boolean enabled, Function0 onClick,
            Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(1609281510);
        // Bit 4 is bit 2. For example, defaults 4 or a null modifier gives Modifier.Companion, and
        // defaults 0 keeps the given modifier.
        Modifier m = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        AccountRoutesKt.ProfileActionRow(labelRes, iconRes, m, enabled, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // As in profileContent, the lambda carries the unresolved modifier and the original
            // flags for the restart.
            scope.updateScope((Function2) new ProfileActionLambda(labelRes, iconRes, modifier, enabled, onClick, changed, defaults));
        }
    }

    /** Image(painter, contentDescription): the profile's picture from a drawable; defaults marks the rest left at theirs */
    public static void ProfileImage(Painter painter, String contentDescription, Modifier modifier, Object alignment,
            float alpha, Object colorFilter, Composer composer, int changed, int defaults) {
        // The image is drawn in the caller's group, with no restart group of its own. Bit 4 of
        // defaults or a null modifier selects Modifier.Companion.
        AccountShims.image(painter, contentDescription, (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}
