/*
 * Ties the app and activity components together and reports which view models it can supply, as a
 * set of fully qualified class names. Both components are fixed at construction. viewModelKeys
 * uses neither of them and returns the same 53 names on every call, in the order written.
 */
package app.di2;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.internal.GeneratedComponent;
import di.ActivityCreatorEntryPoint;
import di.ActivityEntryPoint;
import main.Flags;

/**
 * Implements two entry-point interfaces and Flags, but its only own state is the two stored
 * components and its only method is viewModelKeys.
 */
public final class ViewModelComponent implements ActivityEntryPoint, ActivityCreatorEntryPoint, GeneratedComponent, Flags {

    /**
     * The activity-level component, fixed for this object's lifetime.
     */
    public final ActivityComponent activityComponent;

    /**
     * The application-level component, fixed for this object's lifetime.
     */
    public final AppComponent appComponent;

    /**
     * Takes the app component first and the activity component second. It stores both as given, so
     * a null argument stays null.
     */
    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Class names of the view models this component can provide.
    public final ImmutableSet viewModelKeys() {

        // Guava's ImmutableSet.of keeps first-seen order and drops repeats. Iteration follows the
        // list as written, a name entered twice would count once, and a null element would throw
        // NullPointerException. The set is immutable, so callers cannot add or remove names, and
        // it is built again on each call because nothing stores it. Entries are plain strings
        // matched exactly, so a view model class that moves package or is renamed stays out of the
        // set until its string here is changed to match.
        return ImmutableSet.of(

                "com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel",

                "com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel",

                "com.torvitor.android.ui.screen.auth.AuthViewModel",

                "com.torvitor.android.ui.screen.board.BoardViewModel",

                "com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel",

                "com.torvitor.android.ui.screen.privedor.PriveDorViewModel",

                "com.torvitor.android.ui.screen.challenges.ChallengesViewModel",

                "com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel",

                "com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel",

                "com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel",

                "com.torvitor.android.ui.screen.vallarel.VallaRelViewModel",

                "com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel",

                "com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel",

                "com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel",

                "com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel",

                "com.torvitor.android.ui.screen.filelist.FileListViewModel",

                "com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel",

                "com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel",

                "com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel",

                "com.torvitor.android.ui.screen.history.HistoryViewModel",

                "com.torvitor.android.ui.screen.home.HomeViewModel",

                "com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel",

                "com.torvitor.android.ui.screen.auth.login.LoginViewModel",

                "com.torvitor.android.ui.MainViewModel",

                "com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel",

                "com.torvitor.android.ui.screen.notifications.NotificationsViewModel",

                "com.torvitor.android.ui.screen.onboarding.OnboardingViewModel",

                "com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel",

                "com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel",

                "com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel",

                "com.torvitor.android.ui.screen.productlist.ProductListViewModel",

                "com.torvitor.android.ui.screen.profile.ProfileViewModel",

                "com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel",

                "com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel",

                "com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel",

                "com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel",

                "com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel",

                "com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel",

                "com.torvitor.android.ui.screen.auth.register.RegisterViewModel",

                "com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel",

                "com.torvitor.android.ui.screen.relax.RelaxViewModel",

                "com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel",

                "com.torvitor.android.ui.screen.search.SearchViewModel",

                "com.torvitor.android.ui.screen.profile.settings.SettingsViewModel",

                "com.torvitor.android.ui.screen.sos.SosViewModel",

                "com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel",

                "com.torvitor.android.ui.screen.splash.SplashViewModel",

                "com.torvitor.android.ui.screen.subscription.SubscriptionViewModel",

                "com.torvitor.android.ui.screen.story.SuccessStoryViewModel",

                "com.torvitor.android.ui.screen.support.SupportViewModel",

                "com.torvitor.android.ui.screen.video.VideoPlayerViewModel",

                "com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel",

                "com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel");
    }
}
