package lb

import A0.A_2
import K9.n0_2
import K9.s_2
import android.content.Context
import builder.ViewModelComponentHolder
import app.di2.ActivityComponent
import app.di2.AppComponent
import component.ViewModelComponent
import java.io.Closeable
import w2.W_2
import w2.c0_2
import w2.e0_2

class c_2(private val kind: Int, private val target: Any) : e0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : W_2> c(modelClass: Class<T>, extras: y2.d_2): T {
        // Kind 0 builds view models from a component holder; any other kind builds a factory from
        // the application context.
        when (kind) {
            0 -> {
                val lifecycle = h_2()
                val holder = target as ViewModelComponentHolder
                // The saved-state handle comes from the creation extras, so each view model gets
                // its own handle.
                val savedStateHandle = c0_2.e(extras)
                val component = ViewModelComponent(
                    holder.appComponent as AppComponent,
                    holder.activityComponent as ActivityComponent,
                    savedStateHandle,
                )
                val providers = he.d_2.x(component, e_2::class.java) as ViewModelComponent
                // The map is sized for 53 entries, matching the registrations below; adding a view
                // model means raising this count.
                s_2.f(53, "expectedSize")
                val builder = A_2(53, 6)
                // Keys are fully qualified class names, looked up later by modelClass.name, so a
                // renamed class needs its key changed too.
                builder.z("com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel", providers.addToPlaylistViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel", providers.audioPlayerViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.AuthViewModel", providers.authViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.board.BoardViewModel", providers.boardViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel", providers.breathPlayerViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.privedor.PriveDorViewModel", providers.priveDorViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.challenges.ChallengesViewModel", providers.challengesViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel", providers.changeLanguageViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel", providers.changePasswordViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel", providers.changeThemeViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.vallarel.VallaRelViewModel", providers.vallaRelViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel", providers.dareDetailViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel", providers.dareNewsletterViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel", providers.editProfileViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel", providers.exclusiveViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.filelist.FileListViewModel", providers.fileListViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel", providers.jalreVikViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel", providers.forgotPasswordViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel", providers.groupZoomViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.history.HistoryViewModel", providers.historyViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.home.HomeViewModel", providers.homeViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel", providers.howWeStoreDataViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.login.LoginViewModel", providers.loginViewModelProvider)
                builder.z("com.torvitor.android.ui.MainViewModel", providers.mainViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel", providers.monthlyProgressViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.notifications.NotificationsViewModel", providers.notificationsViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.onboarding.OnboardingViewModel", providers.onboardingViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel", providers.playlistDetailsViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel", providers.playlistIntroViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel", providers.playlistRenameViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.productlist.ProductListViewModel", providers.productListViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.profile.ProfileViewModel", providers.profileViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel", providers.progressDetailViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel", providers.promoOfferViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel", providers.rateDayScoreViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel", providers.rateDaySmileViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel", providers.rateDayTextViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel", providers.recentViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.register.RegisterViewModel", providers.registerViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel", providers.registrationViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.relax.RelaxViewModel", providers.relaxViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel", providers.resetPasswordViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.search.SearchViewModel", providers.searchViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.profile.settings.SettingsViewModel", providers.settingsViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.sos.SosViewModel", providers.sosViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel", providers.specialOfferViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.splash.SplashViewModel", providers.splashViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.subscription.SubscriptionViewModel", providers.subscriptionViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.story.SuccessStoryViewModel", providers.successStoryViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.support.SupportViewModel", providers.supportViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.video.VideoPlayerViewModel", providers.videoPlayerViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel", providers.webinarListViewModelProvider)
                builder.z("com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel", providers.weeklyProgressViewModelProvider)
                val viewModelMap = builder.i()
                // A null provider means the class has no plain binding here.
                val provider = (viewModelMap as n0_2).get(modelClass.name) as Yb.a_2?
                val creationCallback = extras.a(f_2.d) as Function1<Any?, Any?>?
                he.d_2.x(component, e_2::class.java) as e_2
                // The assisted-factory table is checked separately; a class must appear in exactly
                // one of the two tables.
                val assistedFactory = n0_2.O.get(modelClass.name)
                val viewModel: W_2
                // Without an assisted factory, a creation callback is an error and the plain
                // provider is required.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as W_2
                } else {
                    // Being in both tables is treated as an internal inconsistency, hence
                    // AssertionError rather than IllegalStateException.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    // Assisted view models need the callback from the extras to pass their runtime
                    // arguments to the factory.
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the factory and must return the view model instance.
                    viewModel = creationCallback.invoke(assistedFactory) as W_2
                }
                // Ties the lifecycle created above to the view model, so closing the view model
                // calls its a().
                val closeable = Closeable { lifecycle.a() }
                // Registers the closeable on the view model, closing it at once if already cleared
                val impl = viewModel.a_4
                if (impl != null) {
                    // If the view model is already cleared, the closeable is closed at once
                    // instead of being stored and never closed.
                    if (impl.d) {
                        A2.c_2.a(closeable)
                    } else {
                        // The lock guards the closeable set against concurrent clearing.
                        synchronized(impl.a) {
                            impl.c.add(closeable)
                        }
                    }
                }
                return viewModel as T
            }
            else -> {
                val handleHolder = jd.b_2()
                // The extras are stored on the holder so the created object can read them later.
                handleHolder.d = extras
                val context = target as Context
                // The app component is reached from the application context, so any context from
                // the same app gives the same one.
                val appComponent = (he.d_2.x(
                    A9.a_2.z(context.applicationContext),
                    mb.c_2::class.java
                ) as AppComponent).appComponent
                // A fresh activity component is built on every call; nothing is cached between
                // calls.
                val activityComponent = ActivityComponent(appComponent)
                return mb.d_2(activityComponent, handleHolder) as T
            }
        }
    }
}
