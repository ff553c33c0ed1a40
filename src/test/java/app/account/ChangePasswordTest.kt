/*
 * Checks the change-password view model against the stub server. Each test signs in, writes the
 * current and new passwords into the UI state, calls changePassword, and waits until the screen
 * state is no longer secondary. A successful change has to end in tertiary and let the new
 * password sign in. A wrong current password has to show the server's text and leave the old
 * password working.
 */
package app.account

import app.analytics.Backend
import app.compose.FieldState
import app.ui.color.ColorStateVariant
import app.ui.color.TextContent
import com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Changing the password through user/change-password. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private lateinit var kit: AccountKit
    private lateinit var viewModel: ChangePasswordViewModel

    @Before
    fun setUp() {
        kit = AccountKit()
        // The demo account is signed in first so the change request is made for that account.
        kit.signIn()
        viewModel = ChangePasswordViewModel(kit.userSession)
    }

    @After
    fun tearDown() = kit.stop()

    private fun change(current: String, new: String) {
        // Only the two password fields are replaced; the rest of the UI state keeps its values.
        viewModel.uiState.update { it.copy(currentPassword = FieldState(current), newPassword = FieldState(new)) }
        viewModel.changePassword()
        // Any state other than secondary ends the wait, so both success and failure end it and are
        // then told apart by the assertions.
        kit.awaitUntil { viewModel.state.value.screenState != ColorStateVariant.secondary }
    }

    @Test
    fun theNewPasswordSignsIn() {
        change("demo1234", "newpass99")

        assertEquals(ColorStateVariant.tertiary, viewModel.state.value.screenState)
        runBlocking { kit.auth.signInWithEmail(Backend.DEMO, "newpass99") }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersError() {
        change("wrongpass1", "newpass99")

        assertEquals("The old password is wrong", (viewModel.state.value.screenState as TextContent).text)
        // Signing in with demo1234 afterwards shows the rejected request left the password
        // unchanged.
        runBlocking { kit.auth.signInWithEmail(Backend.DEMO, "demo1234") }
    }
}
