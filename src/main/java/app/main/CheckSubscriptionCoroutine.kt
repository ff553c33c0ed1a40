/*
 * Loads the user settings. When a user is signed in and the loaded subscription is premium and not
 * free, it emits a single-top navigation to the subscription route.
 */
package app.main

import app.auth.isAuthorized
import app.ui.color.Navigate as NavigateTo
import app.subscription.isFree
import app.subscription.isPremium
import app.ui.color.navigationSingleTop
import app.ui.navigation.appNavCon as mutableState
import com.torvitor.android.ui.MainViewModel

/**
 * Проверяет текущую подписку и при выполнении условий открывает экран [ColorKey.PREMIUM].
 */
internal suspend fun MainViewModel.checkSubscription() {
    // A failed load is caught and dropped, so no navigation happens.
    runCatching {
        userRepository.loadUserSettings()
    }.onSuccess { subscription ->
        if (tokensHolder.isAuthorized() && !subscription.isFree() && subscription.isPremium()) {
            mutableState.emit(NavigateTo(SideRoute.SUBSCRIPTION, navigationSingleTop))
        }
    }
}
