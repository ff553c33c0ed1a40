/*
 * Replays one of a set of composables with two arguments captured at construction, choosing the
 * composable by a fixed integer code. The constructor stores both arguments, a flags value and the
 * code. invoke receives a Composer, casts first and second to the parameter types the chosen
 * composable expects, and calls it with that composer and with the stored flags, bit 0 forced on,
 * passed through V.e_2.b0. Every property is a val, so repeated calls on one instance repeat the
 * same call.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.ProfileScreens
import app.common.CommonScreens
import app.banner.IconLabels
import app.layout.ContentLayouts
import app.list.ItemLists
import app.main.MainScreens
import app.media.MediaScreens
import app.notifications.NotificationsState
import app.onboarding.OnboardingScreens
import app.playlist.details.PlaylistDetailsState
import app.playlist.intro.PlaylistIntroScreens
import app.products.ProductListScreens
import app.profileedit.EditProfileScreens
import app.relax.RelaxState
import app.relaxation.RelaxScreens
import app.search.SearchScreens
import app.security.ChangePasswordScreens
import app.sos.SosScreens
import app.splash.SplashScreens
import app.subscription.SubscriptionScreens
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import com.torvitor.android.ui.screen.relax.RelaxViewModel
import com.torvitor.android.ui.screen.search.SearchViewModel
import com.torvitor.android.ui.screen.sos.SosViewModel
import com.torvitor.android.ui.screen.splash.SplashViewModel
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel

/**
 * Re-runs the composable selected by [event] with the captured arguments,
 * setting the lowest bit of the captured [changed] flags.
 */
class ScreenContent(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val event: Int
) : (Composer, Int) -> Unit {
    /**
     * Only event selects the branch. first and second are cast on every call, so an instance built
     * with arguments of the wrong type throws only when invoked, before the composable runs.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Codes 0 to 28 each have an explicit branch, and any other value, negatives included,
        // falls through to ExclusiveScreen.
        when (event) {
            // OR-ing with 0x1 sets only bit 0 and leaves the other bits as they are: changed = 6
            // gives 7, and changed = 7 stays 7.
            0 -> MainScreens.HomeScreen(first as S3.s_2, second as HomeViewModel, composer, V.e_2.b0(changed or 0x1))
            1 -> MediaScreens.AudioPlayerScreen(first as S3.s_2, second as AudioPlayerViewModel, composer, V.e_2.b0(changed or 0x1))
            2 -> CommonScreens.NotificationsScreen(first as S3.s_2, second as NotificationsViewModel, composer, V.e_2.b0(changed or 0x1))
            // Here and in branches 8 and 18, the first argument is a state object and the second a
            // Modifier, rather than the screen argument and view model pair that most branches
            // take.
            3 -> CommonScreens.NotificationsContent(first as NotificationsState, second as Modifier, composer, V.e_2.b0(changed or 0x1))
            4 -> OnboardingScreens.OnboardingScreen(first as S3.s_2, second as OnboardingViewModel, composer, V.e_2.b0(changed or 0x1))
            5 -> IconLabels.IconLabel(first as String, second as String, composer, V.e_2.b0(changed or 0x1))
            6 -> MediaScreens.AddToPlaylistScreen(first as S3.s_2, second as AddToPlaylistViewModel, composer, V.e_2.b0(changed or 0x1))
            7 -> com.google.android.gms.internal.play_billing.B_2.k(first as S3.s_2, second as PlaylistDetailsViewModel, composer, V.e_2.b0(changed or 0x1))
            8 -> com.google.android.gms.internal.play_billing.B_2.j(first as PlaylistDetailsState, second as Modifier, composer, V.e_2.b0(changed or 0x1))
            9 -> PlaylistIntroScreens.PlaylistIntroScreen(first as S3.s_2, second as PlaylistIntroViewModel, composer, V.e_2.b0(changed or 0x1))
            10 -> CommonScreens.PlaylistRenameScreen(first as S3.s_2, second as PlaylistRenameViewModel, composer, V.e_2.b0(changed or 0x1))
            11 -> ProductListScreens.ProductListScreen(first as S3.s_2, second as ProductListViewModel, composer, V.e_2.b0(changed or 0x1))
            12 -> ProfileScreens.ProfileScreen(first as S3.s_2, second as ProfileViewModel, composer, V.e_2.b0(changed or 0x1))
            13 -> ChangePasswordScreens.ChangePasswordScreen(first as S3.s_2, second as ChangePasswordViewModel, composer, V.e_2.b0(changed or 0x1))
            14 -> EditProfileScreens.EditProfileScreen(first as S3.s_2, second as EditProfileViewModel, composer, V.e_2.b0(changed or 0x1))
            15 -> CommonScreens.GroupZoomScreen(first as S3.s_2, second as GroupZoomViewModel, composer, V.e_2.b0(changed or 0x1))
            16 -> MainScreens.SettingsScreen(first as S3.s_2, second as SettingsViewModel, composer, V.e_2.b0(changed or 0x1))
            17 -> RelaxScreens.RelaxScreen(first as S3.s_2, second as RelaxViewModel, composer, V.e_2.b0(changed or 0x1))
            18 -> RelaxScreens.RelaxContent(first as RelaxState, second as Modifier, composer, V.e_2.b0(changed or 0x1))
            19 -> SearchScreens.SearchScreen(first as S3.s_2, second as SearchViewModel, composer, V.e_2.b0(changed or 0x1))
            20 -> SosScreens.SosScreen(first as S3.s_2, second as SosViewModel, composer, V.e_2.b0(changed or 0x1))
            // This branch and branch 25 cast first to S3.F_2 rather than S3.s_2, so an argument of
            // the type used by the other screens fails the cast here.
            21 -> SplashScreens.SplashScreen(first as S3.F_2, second as SplashViewModel, composer, V.e_2.b0(changed or 0x1))
            22 -> SearchScreens.HowWeStoreDataScreen(first as S3.s_2, second as HowWeStoreDataViewModel, composer, V.e_2.b0(changed or 0x1))
            // Star-projected casts only check that first is some Function0 and second some
            // Function1. The type arguments are erased, so a lambda with the wrong parameter or
            // return types is not caught by these casts.
            23 -> SearchScreens.StoreDataContent(first as Function0<*>, second as Function1<*, *>, composer, V.e_2.b0(changed or 0x1))
            24 -> MediaScreens.SuccessStoryScreen(first as S3.s_2, second as SuccessStoryViewModel, composer, V.e_2.b0(changed or 0x1))
            25 -> SubscriptionScreens.SubscriptionScreen(first as S3.F_2, second as SubscriptionViewModel, composer, V.e_2.b0(changed or 0x1))
            // The second argument must be a Function2, and as in branch 23 the cast does not check
            // its parameter or return types.
            26 -> ContentLayouts.ContentWrapper(first as d0.a_2, second as Function2<*, *, *>, composer, V.e_2.b0(changed or 0x1))
            27 -> SosScreens.StyledLabel(first as P0.J_2, second as Modifier, composer, V.e_2.b0(changed or 0x1))
            // ItemList takes the Modifier first and the List second, the reverse of the Modifier
            // position in branches 3, 8, 18 and 27. The List cast only checks that second is a
            // List, not what its elements are.
            28 -> ItemLists.ItemList(first as Modifier, second as List<*>, composer, V.e_2.b0(changed or 0x1))
            else -> CommonScreens.ExclusiveScreen(first as S3.s_2, second as ExclusiveViewModel, composer, V.e_2.b0(changed or 0x1))
        }
    }
}
