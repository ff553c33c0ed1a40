/*
 * Fetches the quantity from the progress repository into the model's state; failures leave the
 * state unchanged.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel

suspend fun LoadQuantityCoroutine(model: WeeklyProgressViewModel) {
  runCatching { model.progressRepository.fetchQuantity() }.onSuccess { quantity ->
    model.updateState(quantity = quantity)
  }
}
