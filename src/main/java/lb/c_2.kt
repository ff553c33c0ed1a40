/*
 * Supplies view models through the androidx ViewModelProvider.Factory contract, with kind choosing
 * between two routes. With kind 0, each create call builds a fresh component from the holder's app
 * and activity components and a SavedStateHandle, maps 53 class names to providers, and resolves
 * modelClass by name through a plain provider or through an assisted factory with the extras'
 * creation callback. The result also gets a closeable that clears a lifecycle made for that call.
 * With any other kind, target is a Context, and create returns an mb.d_2 built from a new
 * ActivityComponent, whatever modelClass asks for.
 */
package lb

import com.google.common.collect.ImmutableMap as n0_2
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import di.ViewModelFactoriesEntryPoint as e_2
import K9.s_2
import android.content.Context
import app.di2.ViewModelComponent as ViewModelComponentHolder
import app.di2.ActivityComponent
import app.di2.AppComponent
import app.di2.ProviderModule as ViewModelComponent
import java.io.Closeable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as e0_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Kind 0 expects target to be a ViewModelComponent holder, and any other kind expects a Context. A
 * target of the wrong type fails with ClassCastException inside create.
 */
class c_2(private val kind: Int, private val target: Any) : e0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any kind other than 0 takes the second branch.
        when (kind) {
            0 -> {
                // A new retained lifecycle is made on each create call, and it is cleared only
                // through the closeable registered at the end.
                val lifecycle = RetainedLifecycleImpl()
                val holder = target as ViewModelComponentHolder
                // Per androidx, this throws IllegalArgumentException when the extras lack the
                // saved-state registry owner key or the view model store owner key.
                val savedStateHandle = extras.createSavedStateHandle()
                // Each call gets its own component, so providers see this view model's
                // SavedStateHandle rather than one shared between view models.
                val component = ViewModelComponent(
                    holder.appComponent as AppComponent,
                    holder.activityComponent as ActivityComponent,
                    savedStateHandle,
                )
                val providers = he.d_2.x(component, e_2::class.java) as ViewModelComponent
                // The 53 passed here and to the builder equals the number of entries put below,
                // provider0 through provider52.
                s_2.f(53, "expectedSize")
                // Keys are fully qualified class names that are matched against Class.getName.
                // Guava's build throws IllegalArgumentException if any key is put twice, so each
                // view model name may appear only once.
                val builder = n0_2.builderWithExpectedSize<String, Any>(53)
                builder.put("com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel", providers.provider0)
                builder.put("com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel", providers.provider1)
                builder.put("com.torvitor.android.ui.screen.auth.AuthViewModel", providers.provider2)
                builder.put("com.torvitor.android.ui.screen.board.BoardViewModel", providers.provider3)
                builder.put("com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel", providers.provider4)
                builder.put("com.torvitor.android.ui.screen.privedor.PriveDorViewModel", providers.provider5)
                builder.put("com.torvitor.android.ui.screen.challenges.ChallengesViewModel", providers.provider6)
                builder.put("com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel", providers.provider7)
                builder.put("com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel", providers.provider8)
                builder.put("com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel", providers.provider9)
                builder.put("com.torvitor.android.ui.screen.vallarel.VallaRelViewModel", providers.provider10)
                builder.put("com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel", providers.provider11)
                builder.put("com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel", providers.provider12)
                builder.put("com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel", providers.provider13)
                builder.put("com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel", providers.provider14)
                builder.put("com.torvitor.android.ui.screen.filelist.FileListViewModel", providers.provider15)
                builder.put("com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel", providers.provider16)
                builder.put("com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel", providers.provider17)
                builder.put("com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel", providers.provider18)
                builder.put("com.torvitor.android.ui.screen.history.HistoryViewModel", providers.provider19)
                builder.put("com.torvitor.android.ui.screen.home.HomeViewModel", providers.provider20)
                builder.put("com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel", providers.provider21)
                builder.put("com.torvitor.android.ui.screen.auth.login.LoginViewModel", providers.provider22)
                builder.put("com.torvitor.android.ui.MainViewModel", providers.provider23)
                builder.put("com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel", providers.provider24)
                builder.put("com.torvitor.android.ui.screen.notifications.NotificationsViewModel", providers.provider25)
                builder.put("com.torvitor.android.ui.screen.onboarding.OnboardingViewModel", providers.provider26)
                builder.put("com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel", providers.provider27)
                builder.put("com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel", providers.provider28)
                builder.put("com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel", providers.provider29)
                builder.put("com.torvitor.android.ui.screen.productlist.ProductListViewModel", providers.provider30)
                builder.put("com.torvitor.android.ui.screen.profile.ProfileViewModel", providers.provider31)
                builder.put("com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel", providers.provider32)
                builder.put("com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel", providers.provider33)
                builder.put("com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel", providers.provider34)
                builder.put("com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel", providers.provider35)
                builder.put("com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel", providers.provider36)
                builder.put("com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel", providers.provider37)
                builder.put("com.torvitor.android.ui.screen.auth.register.RegisterViewModel", providers.provider38)
                builder.put("com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel", providers.provider39)
                builder.put("com.torvitor.android.ui.screen.relax.RelaxViewModel", providers.provider40)
                builder.put("com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel", providers.provider41)
                builder.put("com.torvitor.android.ui.screen.search.SearchViewModel", providers.provider42)
                builder.put("com.torvitor.android.ui.screen.profile.settings.SettingsViewModel", providers.provider43)
                builder.put("com.torvitor.android.ui.screen.sos.SosViewModel", providers.provider44)
                builder.put("com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel", providers.provider45)
                builder.put("com.torvitor.android.ui.screen.splash.SplashViewModel", providers.provider46)
                builder.put("com.torvitor.android.ui.screen.subscription.SubscriptionViewModel", providers.provider47)
                builder.put("com.torvitor.android.ui.screen.story.SuccessStoryViewModel", providers.provider48)
                builder.put("com.torvitor.android.ui.screen.support.SupportViewModel", providers.provider49)
                builder.put("com.torvitor.android.ui.screen.video.VideoPlayerViewModel", providers.provider50)
                builder.put("com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel", providers.provider51)
                builder.put("com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel", providers.provider52)
                val viewModelMap = builder.build()
                // The lookup uses modelClass.name, so a class missing from the map yields null
                // here and is handled by the checks below rather than failing at this line.
                val provider = (viewModelMap as n0_2).get(modelClass.name) as Yb.a_2<*>?
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as Function1<Any?, Any?>?
                he.d_2.x(component, e_2::class.java) as e_2
                // ImmutableMap.of() with no arguments is empty, so this lookup yields null and
                // resolution takes the plain-provider branch.
                val assistedFactory = n0_2.of<String, Any>().get(modelClass.name)
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback is rejected and a provider is
                // required. For example, requesting HomeViewModel finds provider20 and calls its
                // get().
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
                    viewModel = provider.get() as ViewModel
                } else {
                    // With an assisted factory, the class must not also have a plain provider, and
                    // the extras must carry a creation callback that receives the factory and
                    // returns the view model.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback's result is cast to ViewModel, and any other type throws
                    // ClassCastException.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // When the view model is cleared, androidx closes its closeables, which dispatches
                // onCleared on the lifecycle made at the start so that its observers learn of the
                // clearing.
                val closeable = Closeable { lifecycle.dispatchOnCleared() }
                // Registers the closeable on the view model; if it is already cleared, it is closed at once
                viewModel.addCloseable(closeable)
                // This cast is unchecked under erasure, so a mismatch shows up as a
                // ClassCastException where the caller uses the result.
                return viewModel as T
            }
            else -> {
                val handleHolder = SavedStateHandleHolder(extras)
                val context = target as Context
                val appComponent = (he.d_2.x(
                    A9.a_2.z(context.applicationContext),
                    mb.c_2::class.java
                ) as AppComponent).self
                // A fresh ActivityComponent is made on each call, built on the application's
                // component reached through the application context.
                val activityComponent = ActivityComponent(appComponent)
                // This is returned for any modelClass, and the cast to T is unchecked, so callers
                // must request a type that mb.d_2 satisfies.
                return mb.d_2(activityComponent, handleHolder) as T
            }
        }
    }
}
