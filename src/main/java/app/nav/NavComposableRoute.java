/*
 * Supplies the content of one navigation destination: one instance is made per route with a fixed
 * kind, and apply, called by the composable destination with its scope, back stack entry, composer
 * and change flags, draws that route's screen. Each branch fetches the route's view model through
 * AppNavGraphKt.routeViewModel with the current composer, then passes it, the shared
 * NavHostController and the composer to a screen function. Several routes share a view model
 * class, and faq takes none. An unknown kind fails during composition with
 * IllegalArgumentException.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.routes.AccountRoutesKt;
import app.routes.ListRoutesKt;
import app.routes.MediaRoutesKt;
import app.routes.MiscRoutesKt;
import app.routes.ProgressRoutesKt;
import app.routes.SubscriptionRoutesKt;
import checks.ComposableArgs;
import com.torvitor.android.ui.screen.board.BoardViewModel;
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel;
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel;
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel;
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel;
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel;
import com.torvitor.android.ui.screen.home.HomeViewModel;
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel;
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel;
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel;
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel;
import com.torvitor.android.ui.screen.profile.ProfileViewModel;
import com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel;
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel;
import com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel;
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel;
import com.torvitor.android.ui.screen.relax.RelaxViewModel;
import com.torvitor.android.ui.screen.sos.SosViewModel;
import com.torvitor.android.ui.screen.splash.SplashViewModel;
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel;
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel;
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel;
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel;
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel;
import com.torvitor.android.ui.screen.support.SupportViewModel;
import com.torvitor.android.ui.screen.video.VideoPlayerViewModel;
import functions.QuadFunction;
import graph.AppNavGraphKt;
import kotlin.Unit;

/**
 * Route content of the nav graph (app.mediaplayer.ScreenActionHandler kind 6) for the app's main
 * routes; kind selects the route, whose screen from app/routes draws with the view model that the
 * app's DI makes for the route's back stack entry.
 */
public final class NavComposableRoute implements QuadFunction {
    /**
     * The same controller is handed to every screen, which navigates with it; it is held here, not
     * created.
     */
    public final NavHostController navController;
    /**
     * Fixed at construction and read on every apply, so one instance always draws the same route;
     * the switch accepts 0 to 29.
     */
    public final int kind;

    public NavComposableRoute(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    /**
     * Arguments arrive as Object because QuadFunction is untyped; the casts below throw
     * ClassCastException if the caller passes another type.
     */
    @Override
    public Object apply(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // The scope and back stack entry are handed to requireComposableArgs under their names in
        // the composable lambda, with the change flags cast to Number, before the composer is
        // touched.
        ComposableArgs.INSTANCE.requireComposableArgs((Number) changedArg, scopeArg, "$this$composable", entryArg, "it");
        // Cast once and used both for the view model lookup and for drawing, so both happen in the
        // same composition.
        Composer composer = (Composer) composerArg;
        // Each lookup runs inside its own branch, so only the route being drawn asks for a view
        // model.
        switch (kind) {
            case 0: // dare_newsletter
                // Screen functions come from several holders, such as MiscRoutesKt and
                // app.onboarding.OnboardingScreens, yet each takes the controller, the view model,
                // the composer and 0 in that order.
                MiscRoutesKt.DareNewsletterScreen(navController, AppNavGraphKt.routeViewModel(DareNewsletterViewModel.class, composer, 0), composer, 0);
                break;
            case 1: // onboarding
                app.onboarding.OnboardingScreens.OnboardingScreen(navController, AppNavGraphKt.routeViewModel(OnboardingViewModel.class, composer, 0), composer, 0);
                break;
            case 2: // relax
                app.relaxation.RelaxScreens.RelaxScreen(navController, AppNavGraphKt.routeViewModel(RelaxViewModel.class, composer, 0), composer, 0);
                break;
            case 3: // sos
                app.sos.SosScreens.SosScreen(navController, AppNavGraphKt.routeViewModel(SosViewModel.class, composer, 0), composer, 0);
                break;
            case 4: // challenges
                MiscRoutesKt.ChallengesScreen(navController, AppNavGraphKt.routeViewModel(ChallengesViewModel.class, composer, 0), composer, 0);
                break;
            case 5: // challenges_file_list
                // The challenge file list draws with PriveDorViewModel, a class named unlike its
                // route.
                ListRoutesKt.ChallengeFilesScreen(navController, AppNavGraphKt.routeViewModel(PriveDorViewModel.class, composer, 0), composer, 0);
                break;
            case 6: // profile
                app.account.ProfileScreens.ProfileScreen(navController, AppNavGraphKt.routeViewModel(ProfileViewModel.class, composer, 0), composer, 0);
                break;
            case 7: // buddy_group
                // buddy_group draws with BoardViewModel.
                ProgressRoutesKt.BuddyGroupScreen(navController, AppNavGraphKt.routeViewModel(BoardViewModel.class, composer, 0), composer, 0);
                break;
            case 8: // zoom_group
                app.common.CommonScreens.GroupZoomScreen(navController, AppNavGraphKt.routeViewModel(GroupZoomViewModel.class, composer, 0), composer, 0);
                break;
            case 9: // splash
                app.splash.SplashScreens.SplashScreen(navController, AppNavGraphKt.routeViewModel(SplashViewModel.class, composer, 0), composer, 0);
                break;
            case 10: // subscription
                app.subscription.SubscriptionScreens.SubscriptionScreen(navController, AppNavGraphKt.routeViewModel(SubscriptionViewModel.class, composer, 0), composer, 0);
                break;
            case 11: // special_offer
                SubscriptionRoutesKt.SpecialOfferScreen(navController, AppNavGraphKt.routeViewModel(SpecialOfferViewModel.class, composer, 0), composer, 0);
                break;
            case 12: // exclusive
                app.common.CommonScreens.ExclusiveScreen(navController, AppNavGraphKt.routeViewModel(ExclusiveViewModel.class, composer, 0), composer, 0);
                break;
            case 13: // promo_offer
                SubscriptionRoutesKt.PromoOfferScreen(navController, AppNavGraphKt.routeViewModel(PromoOfferViewModel.class, composer, 0), composer, 0);
                break;
            case 14: // edit_profile
                app.profileedit.EditProfileScreens.EditProfileScreen(navController, AppNavGraphKt.routeViewModel(EditProfileViewModel.class, composer, 0), composer, 0);
                break;
            case 15: // change_password
                app.security.ChangePasswordScreens.ChangePasswordScreen(navController, AppNavGraphKt.routeViewModel(ChangePasswordViewModel.class, composer, 0), composer, 0);
                break;
            case 16: // settings
                app.main.MainScreens.SettingsScreen(navController, AppNavGraphKt.routeViewModel(SettingsViewModel.class, composer, 0), composer, 0);
                break;
            case 17: // manage_subscription
                // Uses the same SettingsViewModel class as settings in case 16, looked up from
                // this route's own composition.
                AccountRoutesKt.ManageSubscriptionScreen(navController, AppNavGraphKt.routeViewModel(SettingsViewModel.class, composer, 0), composer, 0);
                break;
            case 18: // notifications
                app.common.CommonScreens.NotificationsScreen(navController, AppNavGraphKt.routeViewModel(NotificationsViewModel.class, composer, 0), composer, 0);
                break;
            case 19: // change_theme
                AccountRoutesKt.ChangeThemeScreen(navController, AppNavGraphKt.routeViewModel(ChangeThemeViewModel.class, composer, 0), composer, 0);
                break;
            case 20: // home
                app.main.MainScreens.HomeScreen(navController, AppNavGraphKt.routeViewModel(HomeViewModel.class, composer, 0), composer, 0);
                break;
            case 21: // support
                AccountRoutesKt.SupportScreen(navController, AppNavGraphKt.routeViewModel(SupportViewModel.class, composer, 0), composer, 0);
                break;
            case 22: // how_we_store_data
                app.search.SearchScreens.HowWeStoreDataScreen(navController, AppNavGraphKt.routeViewModel(HowWeStoreDataViewModel.class, composer, 0), composer, 0);
                break;
            case 23: // your_right_to_delete
                // your_right_to_delete reuses EditProfileViewModel, the class edit_profile uses in
                // case 14.
                AccountRoutesKt.DeleteAccountScreen(navController, AppNavGraphKt.routeViewModel(EditProfileViewModel.class, composer, 0), composer, 0);
                break;
            case 24: // language
                AccountRoutesKt.LanguageScreen(navController, AppNavGraphKt.routeViewModel(ChangeLanguageViewModel.class, composer, 0), composer, 0);
                break;
            case 25: // faq
                // The only screen drawn without a view model.
                AccountRoutesKt.FaqScreen(navController, composer, 0);
                break;
            case 26: // breath_player
                MiscRoutesKt.BreathPlayerScreen(navController, AppNavGraphKt.routeViewModel(BreathPlayerViewModel.class, composer, 0), composer, 0);
                break;
            case 27: // audio_player
                app.media.MediaScreens.AudioPlayerScreen(navController, AppNavGraphKt.routeViewModel(AudioPlayerViewModel.class, composer, 0), composer, 0);
                break;
            case 28: // success_story
                app.media.MediaScreens.SuccessStoryScreen(navController, AppNavGraphKt.routeViewModel(SuccessStoryViewModel.class, composer, 0), composer, 0);
                break;
            case 29: // video_player
                // The route's arguments are not read here; the screen gets only the controller,
                // its view model and the composer.
                MediaRoutesKt.VideoPlayerScreen(navController, AppNavGraphKt.routeViewModel(VideoPlayerViewModel.class, composer, 0), composer, 0);
                break;
            default:
                // Reached for any kind outside 0 to 29; it throws when that destination is
                // composed, not when the route is registered, so a bad kind shows only once the
                // route opens.
                throw new IllegalArgumentException("No route of kind " + kind);
        }
        // QuadFunction returns Object, so the Kotlin Unit instance is returned as the result.
        return Unit.INSTANCE;
    }
}
