/*
 * Routes a one-argument UI callback to one of several screen view models, picking the handler by
 * the integer kind fixed at construction. The receiver given to FunctionReferenceImpl is read back
 * as boundReceiver and cast to the view model that kind expects, and the argument is cast to that
 * kind's event or value type. Each branch does one of three things: it updates a state flow in
 * place with a compare-and-set loop, it calls a view model method or dialog helper directly, or it
 * launches a coroutine block object in the view model's viewModelScope. Login state from AuthUtils
 * and access flags on the view model decide whether paid file actions run or a login or
 * subscription dialog opens instead. Every branch ends in Unit, so the return value only satisfies
 * the function type.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.challenges.UpdateProductProgress
import app.compose.FieldState
import app.brinonex.detail.DareDetailConstants as ChallengeFileAction
import app.brinonex.detail.ChallengeFileEvent
import app.brinonex.detail.DareDownloadCoroutine
import app.brinonex.detail.DareFavoriteCoroutine
import app.brinonex.detail.DareGuestFavoriteCoroutine
import app.brinonex.detail.DareInfoCoroutine
import app.brinonex.detail.DarePlayCoroutine
import app.brinonex.detail.DareRefreshCoroutine
import app.brinonex.detail.DareShareCoroutine
import app.brinonex.detail.FileActionEvent
import app.brinonex.detail.RunCustomActionCoroutine
import app.brinonex.detail.RunFreeActionCoroutine
import app.brinonex.detail.RunPremiumActionCoroutine
import app.vallarel.VallaRelEvent
import app.download.CustomFileAction
import app.download.FreeFileAction
import app.download.PremiumFileAction
import app.filelist.OpenFileAction
import app.filelist.SelectFileAction
import app.jalrevik.FlowDownloadCoroutine
import app.jalrevik.FlowFavoriteCoroutine
import app.jalrevik.FlowGuestFavoriteCoroutine
import app.jalrevik.FlowInfoCoroutine
import app.jalrevik.FlowPlayCoroutine
import app.jalrevik.FlowRefreshCoroutine
import app.jalrevik.FlowRunCustomActionCoroutine
import app.jalrevik.FlowRunFreeActionCoroutine
import app.jalrevik.FlowRunPremiumActionCoroutine
import app.jalrevik.FlowShareCoroutine
import app.history.AssignFileCategoryCoroutine
import app.history.MoveHistoryItemCoroutine
import app.history.HistoryItemState as DownloadBarStateEvent
import app.language.Language
import app.navigation.BackNavigation
import app.theme.ApplyThemeCoroutine
import app.theme.ChangeThemeOption
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog
import app.ui.sideeffect.sideEffects
import app.ui.util2.AuthUtils
import app.ui.util2.logProduct
import app.validation.DefaultFieldValidator
import app.signup.calls.currentFile
import app.signup.calls.file
import app.signup.calls.launch
import app.signup.calls.navigator
import app.signup.calls.updateState
import app.weeklyprogress.CategoryEvent
import app.weeklyprogress.DareFileEvent
import app.weeklyprogress.DareFileEventSender
import app.weeklyprogress.PlayerEvent
import app.weeklyprogress.ProductCategoryEventSender
import app.weeklyprogress.Range
import app.weeklyprogress.Toggle
import app.weeklyprogress.WeeklyEventEmitter
import app.weeklyprogress.WeeklyProgressEvent
import app.weeklyprogress.WeeklyRangeUpdater
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import com.google.android.gms.internal.play_billing.B_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound function reference whose target callback is chosen by kind.
class ScreenActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Casts param and boundReceiver to the types that belong to kind. A kind paired with the wrong
     * receiver or argument type fails with ClassCastException before any work is done. Kinds
     * without their own branch, such as 6, 7 and 10, fall to the last branch and are handled as
     * history item selections.
     */
    override operator fun invoke(param: Any?): Any? {
        return when (kind) {
            // Kind 0 handles an edit to the email field of the registration form.
            0 -> {
                val email = param as String
                val viewModel = boundReceiver as RegistrationViewModel
                // Retries until compareAndSet succeeds, so a write by another caller between
                // reading value and storing the copy is not lost. copy keeps every other form
                // field and rebuilds only the email FieldState, validating it with
                // DefaultFieldValidator.
                do {
                    val currentValue = viewModel.formState.value
                    val newState = currentValue.copy(
                        email = FieldState.create(email, DefaultFieldValidator)
                    )
                } while (!viewModel.formState.compareAndSet(currentValue, newState))
                Unit
            }
            // Kind 1 uses the same compare-and-set loop as kind 0 but replaces only the password
            // field.
            1 -> {
                val password = param as String
                val viewModel = boundReceiver as RegistrationViewModel
                do {
                    val currentValue = viewModel.formState.value
                    val newState = currentValue.copy(
                        password = FieldState.create(password, DefaultFieldValidator)
                    )
                } while (!viewModel.formState.compareAndSet(currentValue, newState))
                Unit
            }
            // Kind 2 dispatches weekly progress screen events to WeeklyProgressViewModel.
            2 -> {
                val event = param as WeeklyProgressEvent
                val viewModel = boundReceiver as WeeklyProgressViewModel
                // Singleton PlayerEvent values are matched by equality and events that carry data
                // are matched by type. Any other WeeklyProgressEvent reaches the else branch and
                // throws NoWhenBranchMatchedException.
                when {
                    event == PlayerEvent.BACK -> {
                        // tryEmit does not suspend, so the back navigation is only delivered if
                        // sideEffects can take it at once.
                        viewModel.sideEffects.tryEmit(BackNavigation)
                    }
                    event == PlayerEvent.LOAD -> {
                        // Loading runs in the WeeklyEventEmitter block; nothing here changes
                        // isLoading or the list state for this event.
                        viewModel.viewModelScope.launch(block = WeeklyEventEmitter(viewModel))
                    }
                    event is Toggle -> {
                        // isLoading is shared with the EXPAND and RESTORE branches. EXPAND sets
                        // it, Toggle clears it, and RESTORE reads it to decide what to reset.
                        viewModel.isLoading = false
                        // When enabled is true the list is shown and hasError is left unchanged.
                        // When it is false the list is hidden and the error flag is cleared.
                        if (event.enabled) {
                            viewModel.updateState(isListVisible = true)
                        } else {
                            viewModel.updateState(hasError = false, isListVisible = false)
                        }
                    }
                    event == PlayerEvent.RESTORE -> {
                        // While the flag set by EXPAND is still on, only the list is hidden and
                        // hasError keeps its value. Otherwise the error flag is cleared too.
                        if (viewModel.isLoading) {
                            viewModel.updateState(isListVisible = false)
                        } else {
                            viewModel.updateState(hasError = false, isListVisible = false)
                        }
                    }
                    event is Range -> {
                        val start = event.start
                        // Both range ends are passed unchanged to WeeklyRangeUpdater, which does
                        // the work off this call.
                        viewModel.viewModelScope.launch(block = WeeklyRangeUpdater(viewModel, start, event.end))
                    }
                    event == PlayerEvent.EXPAND -> {
                        // The flag is set before the list is shown, so a RESTORE that arrives
                        // before the next Toggle keeps hasError.
                        viewModel.isLoading = true
                        viewModel.updateState(isListVisible = true)
                    }
                    event is DareFileEvent -> {
                        val dareFile = event.file
                        // Only the file carried by the event is handed to DareFileEventSender
                        // together with the view model.
                        viewModel.viewModelScope.launch(block = DareFileEventSender(viewModel, dareFile))
                    }
                    event is CategoryEvent -> {
                        val category = event.category
                        // A category with an empty product list launches nothing. With products
                        // [a, b], the block receives a, the first entry, together with the whole
                        // category.
                        if (category.products.firstOrNull() != null) {
                            val product = category.products.firstOrNull()
                            if (product != null) {
                                viewModel.viewModelScope.launch(
                                    block = ProductCategoryEventSender(product, viewModel, category)
                                )
                            }
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Kind 3 handles a product tap on the challenges screen.
            3 -> {
                val product = param as Product
                val viewModel = boundReceiver as ChallengesViewModel
                // Guests get the login dialog, and nothing is logged, tracked or launched for
                // them.
                if (AuthUtils.isLoggedIn(viewModel.tokensHolder)) {
                    // logProduct runs only for unfinished products. With 3 of 5 files completed it
                    // is called; with 5 of 5 it is skipped.
                    if (product.completedFilesCount != product.filesCount) {
                        logProduct(product)
                    }
                    val analytics = viewModel.cleverTapController
                    val productName = product.name
                    val params = HashMap<String, Any>()
                    params["button_name"] = productName
                    // Records a Screen_Challenges event whose button_name is the product name,
                    // before the progress update is launched.
                    analytics.trackEvent("Screen_Challenges", params)
                    viewModel.viewModelScope.launch(block = UpdateProductProgress(viewModel, product))
                } else {
                    viewModel.showLoginDialog()
                }
                Unit
            }
            // Kind 4 records a language choice on ChangeLanguageViewModel.
            4 -> {
                val newLanguage = param as Language
                val viewModel = boundReceiver as ChangeLanguageViewModel
                // Choosing the language that is already current leaves state untouched. The
                // comparison reads uiState, while the write goes through mutableUiState.
                if (newLanguage != viewModel.uiState.value.currentLanguage) {
                    // Uses the same retry-until-compareAndSet pattern as the registration branches
                    // and changes only currentLanguage.
                    do {
                        val currentState = viewModel.mutableUiState.value
                    } while (!viewModel.mutableUiState.compareAndSet(
                            currentState,
                            currentState.copy(currentLanguage = newLanguage)
                        )
                    )
                }
                Unit
            }
            5 -> {
                val theme = param as ChangeThemeOption
                val viewModel = boundReceiver as ChangeThemeViewModel
                // The theme is applied inside ApplyThemeCoroutine. No comparison with the current
                // theme is made here, so choosing the same option launches the block again.
                viewModel.viewModelScope.launch(block = ApplyThemeCoroutine(viewModel, theme))
                Unit
            }
            // Kind 8 handles file actions on the dare detail screen.
            8 -> {
                val event = param as ChallengeFileEvent
                val viewModel = boundReceiver as DareDetailViewModel
                val file = viewModel.currentFile()
                // When there is no current file, every event is ignored, CLOSE included.
                if (file != null) {
                    val tokensHolder = viewModel.tokensHolder
                    when (event) {
                        is FileActionEvent -> {
                            // Premium and free actions are compared by equality and custom actions
                            // by type. Any other action throws NoWhenBranchMatchedException.
                            when (event.action) {
                                PremiumFileAction -> {
                                    // A premium action needs both a login and isAccessGranted.
                                    // Guests see the login dialog, and logged-in users without
                                    // access see the subscription dialog.
                                    if (AuthUtils.isLoggedIn(tokensHolder)) {
                                        if (viewModel.isAccessGranted) {
                                            // currentFile is read again here instead of reusing
                                            // file, and the launch is skipped if it has become
                                            // null.
                                            val dareFile = viewModel.currentFile()
                                            if (dareFile != null) {
                                                viewModel.viewModelScope.launch(
                                                    block = RunPremiumActionCoroutine(dareFile, viewModel)
                                                )
                                            }
                                        } else {
                                            viewModel.showSubscriptionDialog()
                                        }
                                    } else {
                                        viewModel.showLoginDialog()
                                    }
                                }
                                is CustomFileAction -> {
                                    // Custom and free actions have no login or access check; they
                                    // only need a current file.
                                    val currentFile = viewModel.currentFile()
                                    if (currentFile != null) {
                                        viewModel.viewModelScope.launch(
                                            block = RunCustomActionCoroutine(currentFile, viewModel)
                                        )
                                    }
                                }
                                FreeFileAction -> {
                                    val currentFile = viewModel.currentFile()
                                    if (currentFile != null) {
                                        viewModel.viewModelScope.launch(
                                            block = RunFreeActionCoroutine(currentFile, viewModel)
                                        )
                                    }
                                }
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                        ChallengeFileAction.REFRESH -> {
                            // REFRESH and INFO launch blocks that take only the view model. PLAY,
                            // DOWNLOAD and SHARE pass the file captured at the top of this branch.
                            viewModel.viewModelScope.launch(block = DareRefreshCoroutine(viewModel))
                        }
                        ChallengeFileAction.FAVORITE -> {
                            // Logged-in users and guests get different favorite blocks; the guest
                            // path does not open the login dialog.
                            if (AuthUtils.isLoggedIn(tokensHolder)) {
                                viewModel.viewModelScope.launch(block = DareFavoriteCoroutine(viewModel))
                            } else {
                                viewModel.viewModelScope.launch(block = DareGuestFavoriteCoroutine(viewModel))
                            }
                        }
                        ChallengeFileAction.PLAY -> {
                            viewModel.viewModelScope.launch(block = DarePlayCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.DOWNLOAD -> {
                            viewModel.viewModelScope.launch(block = DareDownloadCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.CLOSE -> {
                            // CLOSE navigates back synchronously, with no coroutine.
                            viewModel.navigator.navigateBack()
                        }
                        ChallengeFileAction.SHARE -> {
                            viewModel.viewModelScope.launch(block = DareShareCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.UNLOCK -> {
                            // UNLOCK only opens a dialog: subscription for logged-in users, login
                            // for guests.
                            if (AuthUtils.isLoggedIn(tokensHolder)) {
                                viewModel.showSubscriptionDialog()
                            } else {
                                viewModel.showLoginDialog()
                            }
                        }
                        ChallengeFileAction.INFO -> {
                            viewModel.viewModelScope.launch(block = DareInfoCoroutine(viewModel))
                        }
                        else -> {
                            // Any ChallengeFileEvent not listed throws
                            // NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            9 -> {
                val event = param as VallaRelEvent
                (boundReceiver as VallaRelViewModel).onEvent(event)
                Unit
            }
            11 -> {
                val file = param as DareFile
                val viewModel = boundReceiver as FileListViewModel
                // Kind 11 opens the file with no login or access check.
                viewModel.viewModelScope.launch(block = OpenFileAction(file, viewModel))
                Unit
            }
            12 -> {
                val file = param as DareFile
                val viewModel = boundReceiver as FileListViewModel
                // When B_2.S returns true for the file, selection is launched. Otherwise logged-in
                // users get the subscription dialog and guests get the login dialog.
                if (B_2.S(file)) {
                    viewModel.viewModelScope.launch(block = SelectFileAction(file, viewModel))
                } else if (AuthUtils.isLoggedIn(viewModel.tokensHolder)) {
                    viewModel.showSubscriptionDialog()
                } else {
                    viewModel.showLoginDialog()
                }
                Unit
            }
            // Kind 13 mirrors kind 8 for JalreVikViewModel. It uses isSubscribed instead of
            // isAccessGranted and the Flow coroutine blocks, and a null current file again makes
            // every event a no-op.
            13 -> {
                val event = param as ChallengeFileEvent
                val viewModel = boundReceiver as JalreVikViewModel
                val file = viewModel.currentFile()
                if (file != null) {
                    val tokensHolder = viewModel.tokensHolder
                    when (event) {
                        is FileActionEvent -> {
                            when (event.action) {
                                PremiumFileAction -> {
                                    if (AuthUtils.isLoggedIn(tokensHolder)) {
                                        // A premium run needs both a login and an active
                                        // subscription, and the file is re-read before launching.
                                        if (viewModel.isSubscribed) {
                                            val flowFile = viewModel.currentFile()
                                            if (flowFile != null) {
                                                viewModel.viewModelScope.launch(
                                                    block = FlowRunPremiumActionCoroutine(flowFile, viewModel)
                                                )
                                            }
                                        } else {
                                            viewModel.showSubscriptionDialog()
                                        }
                                    } else {
                                        viewModel.showLoginDialog()
                                    }
                                }
                                is CustomFileAction -> {
                                    // Custom and free actions run for any user who has a current
                                    // file.
                                    val flowFile = viewModel.currentFile()
                                    if (flowFile != null) {
                                        viewModel.viewModelScope.launch(
                                            block = FlowRunCustomActionCoroutine(flowFile, viewModel)
                                        )
                                    }
                                }
                                FreeFileAction -> {
                                    val flowFile = viewModel.currentFile()
                                    if (flowFile != null) {
                                        viewModel.viewModelScope.launch(
                                            block = FlowRunFreeActionCoroutine(flowFile, viewModel)
                                        )
                                    }
                                }
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                        ChallengeFileAction.INFO -> {
                            viewModel.viewModelScope.launch(block = FlowInfoCoroutine(viewModel))
                        }
                        ChallengeFileAction.REFRESH -> {
                            viewModel.viewModelScope.launch(block = FlowRefreshCoroutine(viewModel))
                        }
                        ChallengeFileAction.FAVORITE -> {
                            if (AuthUtils.isLoggedIn(tokensHolder)) {
                                // Favorites split into logged-in and guest blocks, as in kind 8.
                                viewModel.viewModelScope.launch(block = FlowFavoriteCoroutine(viewModel))
                            } else {
                                viewModel.viewModelScope.launch(block = FlowGuestFavoriteCoroutine(viewModel))
                            }
                        }
                        ChallengeFileAction.PLAY -> {
                            viewModel.viewModelScope.launch(block = FlowPlayCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.DOWNLOAD -> {
                            viewModel.viewModelScope.launch(block = FlowDownloadCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.CLOSE -> {
                            // CLOSE leaves the screen directly, without launching anything.
                            viewModel.navigator.navigateBack()
                        }
                        ChallengeFileAction.SHARE -> {
                            viewModel.viewModelScope.launch(block = FlowShareCoroutine(file, viewModel))
                        }
                        ChallengeFileAction.UNLOCK -> {
                            // UNLOCK opens the subscription dialog when logged in and the login
                            // dialog otherwise.
                            if (AuthUtils.isLoggedIn(tokensHolder)) {
                                viewModel.showSubscriptionDialog()
                            } else {
                                viewModel.showLoginDialog()
                            }
                        }
                        else -> {
                            // Other events throw NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            // Kind 14 passes the whole history item event to AssignFileCategoryCoroutine; kind 17
            // does the same.
            14 -> {
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                viewModel.viewModelScope.launch(block = AssignFileCategoryCoroutine(event, viewModel))
                Unit
            }
            // Kind 15 passes only event.file to MoveHistoryItemCoroutine; kind 18 does the same.
            15 -> {
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                val file = event.file
                viewModel.viewModelScope.launch(block = MoveHistoryItemCoroutine(file, viewModel))
                Unit
            }
            // Kind 16 handles selection synchronously through onItemSelected, with no coroutine.
            16 -> {
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                viewModel.onItemSelected(event)
                Unit
            }
            // Same handling as kind 14.
            17 -> {
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                viewModel.viewModelScope.launch(block = AssignFileCategoryCoroutine(event, viewModel))
                Unit
            }
            // Same handling as kind 15.
            18 -> {
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                val file = event.file
                viewModel.viewModelScope.launch(block = MoveHistoryItemCoroutine(file, viewModel))
                Unit
            }
            else -> {
                // Every kind without its own branch ends here and is treated as an item selection,
                // like kind 16. An argument that is not a history item event fails the cast.
                val event = param as DownloadBarStateEvent
                val viewModel = boundReceiver as HistoryViewModel
                viewModel.onItemSelected(event)
                Unit
            }
        }
    }
}
