package app.main

import app.auth.isAuthorized
import app.navigation.NavigateTo
import app.subscription.isFree
import app.subscription.isPremium
import app.user.getCurrentUser
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel

/**
 * Проверяет текущую подписку и при выполнении условий открывает экран [ColorKey.PREMIUM].
 */
internal suspend fun MainViewModel.checkSubscription() {
    // Errors from loading the user are swallowed, so nothing is shown on failure.
    runCatching {
        userRepository.getCurrentUser()
    }.onSuccess { subscription ->
        if (tokensHolder.isAuthorized() && !subscription.isFree() && subscription.isPremium()) {
            mutableState.emit(NavigateTo(ColorKey.PREMIUM) { launchSingleTop = true })
        }
    }
}
