/*
 * Routes values from several flows into view models, players, stores and workers, with one
 * collector class serving every case. Each instance pairs an integer kind with a target object,
 * and emit casts both the target and the emitted value to the types that kind expects. Several
 * branches change a state flow through a compareAndSet retry loop. Kinds 8, 11 and 13 hand off to
 * the suspend helpers at the bottom of the class.
 */
package app.playback

import androidx.compose.runtime.MutableState
import androidx.work.workDataOf
import app.billing.PurchaseUpdate
import app.billing.ext.firstProductId
import app.data.PlaybackState
import app.ui.color.ColorStateVariant as SubmitPurchaseResult
import timber.log.Timber.Forest as MultiTypeDispatcher
import app.interaction.Flags
import app.language.LanguageOption
import app.logging.Logger2
import app.main.MainRoute
import app.navigation.ComposeHelpers
import app.navigation.core.RouteNavigator
import app.mediaplayer.FileItemState
import app.purchase.CompletedJob
import app.purchase.PurchaseFlow
import app.store.Snapshot
import app.store.SnapshotStore
import app.ui.animation.MutableFloatHolder
import app.ui.color.PriceInfoFactory
import app.playerstate.ViewState
import app.ui.dialog.toFileItemState
import app.ui.dialog.toPosition
import app.ui2.SosEvent
import app.ui2.SosMessenger
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that hands every emitted value to the action selected by [kind].
 */
class ViewModelActionHandler(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Builds a kind 11 handler, so every update collected goes to verifyPurchase with the promo
     * offer model as target.
     */
    constructor(model: PromoOfferViewModel, scope: CoroutineScope) : this(11, model)

    /** Kind 3: the playlist's playing file, from the controller's actions. */
    constructor(model: PlaylistDetailsViewModel) : this(3, model)

    /** The last kind: the history's and downloads' playing file, from the controller's actions. */
    constructor(model: HistoryViewModel) : this(17, model)

    /**
     * The kind fixed at construction picks the branch, and each branch casts target and p1
     * unchecked, so a mismatched pairing throws ClassCastException at the first emission.
     */
    override suspend fun emit(p1: Any?) {
        when (kind) {
            // Kind 0 runs once per collected value; TimedCollectAction collects a one-second
            // ticker into it.
            0 -> {
                val controller = target as MediaController
                // With no player the position reads as 0, so it is published as long as the
                // duration is above zero.
                val currentPosition = controller.player?.position() ?: 0L
                // Example: with duration 30000 and position 12000, seekState becomes 12000; at
                // position 30000 the else branch checks whether the queue is on its last index.
                if (currentPosition < controller.state.duration) {
                    controller.seekState.value = currentPosition
                } else {
                    val player = controller.player
                    // Stop once the last item of the queue has finished.
                    if (player != null && player.currentIndex() == player.size() - 1) {
                        Logger2.tag("DareMediaController")
                        MultiTypeDispatcher.broadcastDebug()
                        controller.stop()
                    }
                }
            }

            // An empty list finishes onboarding instead of showing an empty set of pages.
            1 -> {
                val onboardingItems = p1 as List<Any?>
                val model = target as OnboardingViewModel
                if (onboardingItems.isNotEmpty()) {
                    model.uiState.post(onboardingItems)
                } else {
                    model.completeOnboarding()
                }
            }

            2 -> {
                val value = (p1 as Number).toFloat()
                (target as MutableFloatHolder).value.set(value)
            }

            // Kind 3 rebuilds the playing state shown on the playlist screen.
            3 -> {
                val viewState = p1 as ViewState
                val item = viewState.toFileItemState()
                val model = target as PlaylistDetailsViewModel
                val uiState = model.uiState.value

                // If both ids are null they count as equal, so the branch that shows the current
                // position is taken.
                val isSameFile = uiState.playlist?.id == model.mediaController.playlistState.value?.playlist?.id

                val defaultPrice = PriceInfoFactory.DEFAULT

                val detailsState = if (isSameFile) {
                    PlaybackState(
                        currentPlaybackPosition = viewState.toPosition(),
                        duration = 0L,
                        priceInfo = defaultPrice,
                        fileItemState = item
                    )
                } else {
                    // For another playlist the position is -1 and the item is Idle, so this screen
                    // shows nothing as playing.
                    PlaybackState(
                        currentPlaybackPosition = -1L,
                        duration = 0L,
                        priceInfo = defaultPrice,
                        fileItemState = FileItemState.Idle
                    )
                }

                // Reads the latest state and retries if another writer changed it before
                // compareAndSet, so fields other than state are not overwritten by a stale copy.
                do {
                    val state = model.uiState.value
                } while (!model.uiState.compareAndSet(state, state.copy(state = detailsState)))
            }

            4 -> {
                val item = (p1 as ViewState).toFileItemState()
                (target as ProductListViewModel).updateSelection(item)
            }

            5 -> {
                (target as SnapshotStore).current.set(p1 as Snapshot)
            }

            // Starts processing only when the billing client's current job is not a CompletedJob;
            // otherwise the value is ignored.
            7 -> {
                val purchaseFlow = target as PurchaseFlow
                if (purchaseFlow.billingClient.currentJob() !is CompletedJob) {
                    purchaseFlow.process(true)
                }
            }

            8 -> syncSubscription(p1 as Boolean)

            // The emitted value is ignored; every emission adds the playlist details destination
            // with the same fixed argument string.
            9 -> ComposeHelpers.addRouteDestination(
                target as RouteNavigator,
                MainRoute.PLAYLIST_DETAILS,
                "true/true"
            )

            // Only a Flags.Some value sets the state to false; other values leave it untouched.
            10 -> {
                val isCaptured = p1 is Flags.Some
                if (isCaptured) {
                    (target as MutableState<Boolean>).value = false
                }
            }

            11 -> verifyPurchase(p1 as PurchaseUpdate?)

            // Kind 12 starts the breath timer only when the view model's uiState reports it is not
            // playing.
            12 -> {
                val breathPlayerViewModel = (target as BreathPlayerViewModel)
                if (!breathPlayerViewModel.uiState.value.isPlaying) {
                    // The old task is cancelled before a new one is made, so this branch does not
                    // leave two tasks ticking the same view model.
                    breathPlayerViewModel.timerTask?.cancel()
                    breathPlayerViewModel.timerTask = null
                    breathPlayerViewModel.lastTick = -1
                    breathPlayerViewModel.lastTick = System.currentTimeMillis()

                    val uiState = breathPlayerViewModel.state;
                    // Same retry pattern as kind 3: copy the latest state with isPlaying set to
                    // true until compareAndSet succeeds.
                    do {
                        val state = uiState.value
                    } while (
                        !uiState.compareAndSet(
                            state,
                            state.copy(isPlaying = true)
                        )
                    )
                    val timer = Timer()
                    val task = BreathPlayerViewModel.BreathTimerTask(breathPlayerViewModel)
                    // Zero delay runs the first tick at once, then every 1000 ms at a fixed rate.
                    timer.scheduleAtFixedRate(task, 0, 1000)
                    breathPlayerViewModel.timerTask = task
                }
            }

            13 -> refreshChallenges(p1 as ViewState)

            // Kind 14 maps the emitted code to a LanguageOption; a code that matches no entry
            // falls back to English.
            14 -> {
                val languageCode = p1 as String
                val model = target as ChangeLanguageViewModel

                val flow = model.mutableUiState
                do {
                    val oldState = flow.value
                    val newState = oldState.copy(
                        currentLanguage = LanguageOption.entries.firstOrNull { it.code == languageCode } ?: LanguageOption.English
                    )
                } while (!flow.compareAndSet(oldState, newState))

                // Set after the loop, so it follows the language update on every emission.
                model.mutableLanguage.value = SubmitPurchaseResult.Failure
            }

            // Kind 15 keeps the file list's current playback position and replaces only the item
            // state, using the same retry loop.
            15 -> {
                val item = (p1 as ViewState).toFileItemState()
                val mutableStateFlow =
                    (target as FileListViewModel).uiState
                do {
                    val uiState = mutableStateFlow.value
                    val fileListViewState = uiState.copy(
                        playingData = PlaybackState(
                            currentPlaybackPosition = uiState.playingData.currentPlaybackPosition,
                            duration = 0L,
                            priceInfo = PriceInfoFactory.DEFAULT,
                            fileItemState = item
                        )
                    )
                } while (!mutableStateFlow.compareAndSet(uiState, fileListViewState))
            }

            16 -> {
                // A fractional value is truncated, so 42.7 is reported as progress 42.
                val progress = (p1 as Number).toInt()
                val data = workDataOf("progress" to progress)
                (target as FileDownloadWorker).setProgress(data)
            }

            else -> {
                // Kind 17, and any kind not matched above, lands here and passes the view state on
                // unchanged.
                val fileState = (p1 as ViewState)
                (target as HistoryViewModel).updatePlayback(fileState)
            }
        }
    }

    suspend fun syncSubscription(skipped: Boolean) {
        // A true value does nothing; a false one emits the event and then stores the flag, in that
        // order.
        if (skipped) {
            return
        }
        val messenger = target as SosMessenger
        messenger.events.emit(SosEvent)
        messenger.dataStorage.setFlag(true)
    }

    /**
     * A null update is ignored; otherwise the model shows Loading until one of the callbacks below
     * replaces it.
     */
    suspend fun verifyPurchase(update: PurchaseUpdate?) {
        if (update == null) return

        val purchase = update.purchase
        val model = target as PromoOfferViewModel
        model.uiState.value = SubmitPurchaseResult.Loading
        // An exception from either verifyPurchase or fetchUser lands in onFailure, so the model
        // never stays on Loading once these calls end.
        runCatching {
            val result = model.repository.verifyPurchase(
                purchase.firstProductId(),
                token = purchase.purchaseToken,
                orderId = purchase.orderId ?: "",
                sig = purchase.signature
            )
            val user = model.userRepository.fetchUser(true, 1000L)
            Pair(result, user)
        }.onSuccess {
            // The verification result is dropped here; only the fetched user is used.
            val (_, user) = it
            // With a null user the analytics calls are skipped, but the outcome is still Success.
            user?.let {
                model.analytics.setUserProfile(
                    user.subscriptionType,
                    user.subscriptionEnd,
                    user.subscriptionStart,
                )

                model.analytics.onUserLogin(user.subscriberType)
            }

            model.uiState.value = SubmitPurchaseResult.Success
            // finish is called after the final state is set, on both success and failure.
            model.finish()
        }.onFailure {
            model.uiState.value = SubmitPurchaseResult.Failure
            model.finish()
        }
    }

    suspend fun refreshChallenges(videoState: ViewState) {
        // Only a Loaded state whose item is active reloads challenges, after a 100 ms delay; other
        // states do nothing.
        if (videoState is ViewState.Loaded && videoState.item.isActive) {
            delay(100L)
            val viewModel = target as ChallengesViewModel
            viewModel.loadChallenges()
        }
    }
}
