/*
 * Refreshes categories through the view model's repository and stores the next navigation target
 * in its state. When the refresh throws, it also emits an error dialog.
 */
package ui.splash

import app.main.MainRoute
import app.ui.color.ErrorDialog as ErrorState
import app.navigation.RouteOptions
import app.ui.color.NavigateWithArgument as SplashErrorState
import app.ui.color.Navigate as SplashSuccessState
import app.routing.RouteArguments
import errors.toErrorMessage
import com.torvitor.android.ui.screen.splash.SplashViewModel

class SplashInitCoroutine(private val viewModel: SplashViewModel) {
    suspend fun init() {
        runCatching { viewModel.categoriesRepository.refreshCategories(true) }
            .onSuccess { categories ->
                viewModel.state.value = if (categories.isEmpty()) {
                    SplashSuccessState(MainRoute.AUTH, RouteOptions(0))
                } else {
                    SplashSuccessState(MainRoute.ONBOARDING, RouteOptions(0))
                }
            }
            .onFailure { throwable ->
                viewModel.state.value =
                    SplashErrorState(
                        MainRoute.AUTH,
                        RouteArguments.defaults(),
                        RouteOptions(1)
                    )
                // State is set before the error is emitted, so the AUTH target stays stored for a
                // later emit of state.
                viewModel.navigation.emit(ErrorState(throwable.toErrorMessage()))
            }
    }
}
