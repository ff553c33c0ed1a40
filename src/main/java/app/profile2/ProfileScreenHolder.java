/*
 * Runs two composables, each inside its own restart group, so Compose can redraw either one alone.
 * Each method opens a group with its own fixed key and draws its content, then closes the group.
 * When a scope comes back, it registers a ScreenContentLambda that holds every argument and
 * replays the same call on recomposition.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.routes.AccountRoutesKt;
import editing.EditProfileScreenState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The edit-profile content (AccountRoutesKt.EditProfileContent) in its own restart group, which
 * re-runs through ScreenContentLambda kind 0; and the player pager's (kind 1).
 */
public final class ProfileScreenHolder {
    private ProfileScreenHolder() {
    }

    public static void ProfileScreenContent(EditProfileScreenState viewState, Function0 onBackPressed, Function2 onProfileDataChange,
            Function1 onValidateProfileData, Function0 onDeleteProfileClicked, Function0 updateProfile, Function0 onChangePasswordClicked,
            Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1520318457);
        // All callbacks are passed on unchanged. Changed flags of 0 make the form compare each
        // argument itself.
        AccountRoutesKt.EditProfileContent(viewState, onBackPressed, onProfileDataChange, onValidateProfileData, onDeleteProfileClicked,
                updateProfile, onChangePasswordClicked, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        // A null scope means nothing read inside the group can invalidate it, so no lambda is
        // registered.
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(viewState, onBackPressed, onProfileDataChange, onValidateProfileData,
                    onDeleteProfileClicked, updateProfile, onChangePasswordClicked, changed));
        }
    }

    public static void PlayerScreenContent(androidx.compose.foundation.pager.PagerState pagerState,
            com.torvitor.android.data.source.newtwork.response.Product product, app.ui.color.PlayingData playingData,
            java.util.List playlist, app.ui.color.DareDetailColorSet colors, Function2 onAction, Function1 onPlayerButtonClick,
            Composer composer, int changed) {
        // A key distinct from the edit-profile group's keeps the composer from confusing the two
        // groups.
        Composer group = composer.startRestartGroup(-1183547313);
        app.player.PlayerPagerKt.PlayerPagerContent(pagerState, product, playlist, colors, onPlayerButtonClick, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The lambda captures the caller's changed flags, so a replay passes them back
            // unchanged.
            scope.updateScope(new ScreenContentLambda(pagerState, product, playingData, playlist, colors, onAction, onPlayerButtonClick, changed));
        }
    }
}
