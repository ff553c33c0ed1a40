/*
 * Asks collectors of eventFlow to navigate to the registration side route.
 */
package auth

import app.main.SideRoute
import app.ui.color.Navigate as NavigationEvent
import com.torvitor.android.ui.screen.auth.AuthViewModel

suspend fun AuthViewModel.emitDialogCoroutine() {
    eventFlow.emit(NavigationEvent(SideRoute.REGISTRATION))
}
