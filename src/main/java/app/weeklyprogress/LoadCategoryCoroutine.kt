/*
 * Fetches the featured category into the model's state; any failure is dropped and the state stays
 * unchanged.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel

suspend fun LoadCategoryCoroutine(model: WeeklyProgressViewModel) {
  runCatching { model.categoryRepository.fetchFeaturedCategory() }.onSuccess { category ->
    model.updateState(category = category)
  }
}
