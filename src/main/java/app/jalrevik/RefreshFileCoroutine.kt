package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Reloads the subscription status and then the file details. */
private suspend fun JalreVikViewModel.refreshFile() {
    // Subscription status is awaited first, so the details load after it.
    loadSubscriptionStatus()
    loadFileDetails()
}
