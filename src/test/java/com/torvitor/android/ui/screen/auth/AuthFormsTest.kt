/*
 * Tests the sign-in, registration and password-reset view models against the server behind
 * AuthKit. Validation is checked by writing field states directly and reading the validated form
 * back. Server outcomes are checked by recording the events a view model emits and calling
 * awaitMain until the first one arrives. Each test gets a fresh kit in setUp, and tearDown stops
 * its backend.
 */
package com.torvitor.android.ui.screen.auth

import androidx.lifecycle.SavedStateHandle
import app.compose.FieldState
import auth.emailLoginCoroutine
import app.ui.color.NavigateWithArgument
import app.main.MainRoute
import app.ui.color.SoftBackToHome
import com.torvitor.android.R
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel
import com.torvitor.android.ui.screen.auth.login.LoginViewModel
import com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import validation.ValidationError
import validation.ValidationOk

@RunWith(RobolectricTestRunner::class)
class AuthFormsTest {
    /**
     * Rebuilt before every test, so accounts, sessions and reset codes never carry over between
     * tests.
     */
    private lateinit var kit: AuthKit

    @Before
    fun setUp() {
        kit = AuthKit()
    }

    @After
    fun tearDown() = kit.stop()

    @Test
    fun signInFormWantsAWellFormedEmailAndAnEightCharacterPassword() {
        // Built without the kit, because only local validation is exercised here.
        val form = LoginViewModel()
        fun check(email: String, password: String): Boolean {
            // Both fields are replaced in one copy. submitEnabled is read only after
            // refreshSubmitEnabled, so the helper returns what that call computed.
            form.formState.value = form.formState.value.copy(email = FieldState(email), password = FieldState(password))
            form.refreshSubmitEnabled()
            return form.submitEnabled.value
        }
        // The cases run in order: an empty email fails, and "demo@example" fails too. A good email
        // with a seven-character password fails on length alone, and eight characters enable
        // submit.
        assertFalse(check("", "demo1234"))
        assertEquals(ValidationError(R.string.email_invalid), form.form.value.email.validation)
        assertFalse(check("demo@example", "demo1234"))
        assertEquals(ValidationError(R.string.email_invalid), form.form.value.email.validation)
        assertFalse(check("demo@example.com", "demo123"))
        assertEquals(ValidationOk, form.form.value.email.validation)
        assertEquals(ValidationError(R.string.password_too_short), form.form.value.password.validation)
        assertTrue(check("demo@example.com", "demo1234"))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() = runBlocking {
        val viewModel = kit.authViewModel()
        // Recording starts before the login call, so an error emitted straight away is not missed.
        val events = viewModel.eventFlow.record()
        viewModel.emailLoginCoroutine("demo@example.com", "not-the-password")

        // awaitMain returns the first event once there is one, and the cast fails the test if it
        // is not an ErrorDialog.
        val error = awaitMain { events.firstOrNull() } as app.ui.color.ErrorDialog
        assertEquals("Wrong password", error.exception.message)
        assertEquals(app.ui.color.ColorStateVariant.primary, viewModel.uiState.value.screenState)
        // An empty stored token shows that the failed login saved no session.
        assertEquals("", kit.backend.preferences.getSession().first().token)
    }

    @Test
    fun registrationShowsEveryFieldErrorAndSendsNothing() {
        val viewModel = kit.registrationViewModel()
        // Every field is given a value its validator rejects, so the submit below must flag all
        // four.
        viewModel.formState.value = viewModel.formState.value.copy(
            firstName = FieldState("A"), lastName = FieldState("B"), email = FieldState("new@example"), password = FieldState("short"),
        )
        viewModel.submitRegistration()

        val form = viewModel.form.value
        assertEquals(ValidationError(R.string.error_first_name), form.firstName.validation)
        assertEquals(ValidationError(R.string.error_last_name), form.lastName.validation)
        assertEquals(ValidationError(R.string.email_invalid), form.email.validation)
        assertEquals(ValidationError(R.string.password_too_short), form.password.validation)
        // No user under this email shows that the invalid form never reached the server.
        assertNull(kit.backend.server.userOf("new@example"))
    }

    @Test
    fun registrationCreatesTheAccountAndSignsTheUserIn() {
        val viewModel = kit.registrationViewModel()
        val events = viewModel.sideEffects.record()
        viewModel.formState.value = viewModel.formState.value.copy(
            firstName = FieldState("Ada"), lastName = FieldState("Lovelace"), email = FieldState("ada@example.com"), password = FieldState("engine42"),
        )
        viewModel.submitRegistration()

        // SoftBackToHome is the effect the test waits for before it inspects the server and the
        // stored session.
        assertTrue(awaitMain { events.firstOrNull() } is SoftBackToHome)
        val user = kit.backend.server.userOf("ada@example.com")!!
        assertEquals("Ada", user["first_name"])
        assertEquals("Lovelace", user["last_name"])
        // getSession is a Flow, so its first value is read inside runBlocking.
        val session = runBlocking { kit.backend.preferences.getSession().first() }
        assertTrue(session.token.isNotEmpty())
    }

    @Test
    fun aPasswordIsResetWithTheMailedCode() {
        val reset = ResetPasswordViewModel(kit.auth, kit.storage)
        val resetEvents = reset.events.record()
        reset.passwordState.value = FieldState("demo@example.com")
        // Submitting the email leads to the forgot-password route, with the email carried along as
        // the argument.
        reset.submit()
        val next = awaitMain { resetEvents.firstOrNull() } as NavigateWithArgument
        assertEquals(MainRoute.FORGOT_PASSWORD, next.destination)
        assertEquals("demo@example.com", next.argument)

        // The SavedStateHandle supplies the email the way the navigation argument would.
        val forgot = ForgotPasswordViewModel(kit.auth, SavedStateHandle(mapOf("email" to "demo@example.com")))
        val forgotEvents = forgot.events.record()
        // An empty code and a short password are both rejected before any request is made.
        forgot.formState.value = forgot.formState.value.copy(code = FieldState(""), password = FieldState("short"))
        forgot.submit()
        assertEquals(ValidationError(R.string.error_no_email), forgot.form.value.code.validation)
        assertEquals(ValidationError(R.string.password_too_short), forgot.form.value.password.validation)

        // The code is read straight from the server, standing in for the mailed one.
        val code = kit.backend.server.resetCodeFor("demo@example.com")
        forgot.formState.value = forgot.formState.value.copy(code = FieldState(code), password = FieldState("brand-new-1"))
        forgot.submit()
        val back = awaitMain { forgotEvents.firstOrNull() } as NavigateWithArgument
        assertEquals(MainRoute.AUTH, back.destination)
        // The last step signs in with the new password, to show that the reset reached the server.
        runBlocking { kit.auth.signInWithEmail("demo@example.com", "brand-new-1") }
    }
}
