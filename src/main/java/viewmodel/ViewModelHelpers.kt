/*
 * Exposes a view model's coroutine scope and starts the profile's initial data load.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.profile.ProfileViewModel

/** View model helpers under the decompiled code's invented names. */
object ViewModelHelpers {
    /**
     * This scope is cancelled when the view model is cleared, so work launched in it stops then.
     */
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

    /** The profile's load of its data (ProfileViewModel.loadInitialData). */
    fun runProfileAction(viewModel: ProfileViewModel) = viewModel.loadInitialData()
}
