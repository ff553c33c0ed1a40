/*
 * Loads the daily quote through the splash view model's inspiration controller and returns
 * normally whatever happens.
 */
package startup

import com.torvitor.android.ui.screen.splash.SplashViewModel

/**
 * The splash's second start-up step: resolves the day's quote for the widget. A failure is left
 * behind; it must not hold up the way out of the splash.
 */
suspend fun NotificationShowResolver(viewModel: SplashViewModel) {
    // The Result is dropped, so any exception from loadDailyQuote stops here.
    runCatching { viewModel.inspirationController.loadDailyQuote() }
}
