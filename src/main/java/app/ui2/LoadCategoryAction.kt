/*
 * Fetches the most recent category for the SOS view model, setting state to secondary while
 * loading, then tertiary with the category and its products on success, or primary with cleared
 * events and an error message on failure.
 */
package app.ui2

import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import com.torvitor.android.ui.screen.sos.SosViewModel
import kotlinx.coroutines.flow.update
import errors.toErrorMessage

        suspend fun SosViewModel.loadCategoryAction() {
            state.value = ColorStateVariant.secondary

            val result = runCatching { categoriesRepository.fetchRecentCategory() }

            result.getOrNull()?.let { category ->
                events.update { it.copy(category = category, products = category.products) }
                state.value = ColorStateVariant.tertiary
            }

            result.exceptionOrNull()?.let { throwable ->
                events.update { it.copy(category = null, products = emptyList()) }
                state.value = ColorStateVariant.primary
                eventChannel.emit(ErrorState(throwable.toErrorMessage()))
            }
        }
