/*
 * Asks collectors of eventFlow to navigate to the reset-password side route.
 */
package auth

import app.main.SideRoute
import app.ui.color.Navigate as NavigationEvent
import com.torvitor.android.ui.screen.auth.AuthViewModel

suspend fun AuthViewModel.emitNavigationCoroutine() {
    eventFlow.emit(NavigationEvent(SideRoute.RESET_PASSWORD))
}
