/*
 * The user is loaded for each language tag through collector kind 0.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class StartPlaybackCoroutine(
    private val viewModel: MainViewModel
) {

    suspend fun run() {
        viewModel.languageRepository.language
            .map { it.tag }
            .stateIn(viewModel.viewModelScope)
            .collect(MainViewModelCollector(viewModel, 0))
    }
}
