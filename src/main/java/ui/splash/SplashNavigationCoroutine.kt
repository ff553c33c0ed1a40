/*
 * Picks where the splash goes next. On first launch it records the launch and emits whatever
 * target the state already holds; otherwise it routes by whether an access token exists.
 */
package ui.splash

import app.analytics.FirstLaunchEntity
import app.main.MainRoute
import app.navigation.RouteOptions
import app.ui.color.NavigateWithArgument as SplashErrorState
import app.ui.color.Navigate as SplashSuccessState
import app.routing.RouteArguments
import com.torvitor.android.ui.screen.splash.SplashViewModel

class SplashNavigationCoroutine(private val viewModel: SplashViewModel) {
    suspend fun navigate() {
        if (viewModel.firstLaunchRepository.isFirstLaunch()) {
            viewModel.firstLaunchRepository.insert(FirstLaunchEntity(false, 0L))
            // The emitted value is whatever state holds, such as the target set by
            // SplashInitCoroutine.
            viewModel.navigation.emit(viewModel.state.value)
        } else {
            viewModel.navigation.emit(
                if (viewModel.hasAccessToken()) {
                    SplashSuccessState(MainRoute.HOME, RouteOptions(0))
                } else {
                    SplashErrorState(
                        MainRoute.AUTH,
                        RouteArguments.defaults(),
                        RouteOptions(1)
                    )
                }
            )
        }
    }
}
