/*
 * Drives the account screens of the running app as a user seeded by signedInOnline, checking both
 * what shows and what the stub server stores. field finds an editable text field by its label. tap
 * clicks a node that has the text and is clickable, which keeps plain labels with the same words
 * from matching. The tests cover the profile and its edit, a password change that is accepted and
 * one that is rejected, and deleting the account, after which the server no longer knows the user
 * and the profile offers a log-in.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torvitor.android.ui.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The signed-in user's profile, its edit, the password change and the account's deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = AppRule(::signedInOnline)

    @get:Rule
    val rules: TestRule = app.rules

    private fun field(label: String) = app.compose.onNode(hasText(label) and hasSetTextAction())

    private fun tap(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performClick()

    @Test
    fun theProfileShowsTheUser() {
        app.tab("profile")
        app.awaitShown("Demo User")
        app.tapInto("Edit profile", "edit_profile")
    }

    @Test
    fun anEditedNameIsSavedOnTheServer() {
        app.tab("profile")
        app.tapInto("Edit profile", "edit_profile")
        app.compose.waitForIdle()
        app.awaitText("Demo")
        // performTextReplacement replaces the field's whole text, whereas the password tests type
        // with performTextInput into empty fields.
        field("First name").performTextReplacement("Dora")
        tap("Save")
        app.awaitShown("Your profile was saved")
        // The saved name is read back from the stub server's record of the user, not from the
        // screen.
        assertEquals("Dora", app.server.userOf("demo@example.com")!!["first_name"])
    }

    @Test
    fun thePasswordIsChanged() {
        app.openSettings("Change password")
        field("Current password").performTextInput("demo1234")
        field("New password").performTextInput("fresh5678")
        tap("Update password")
        // The success is only shown as a toast, so the text of the latest toast is polled.
        app.await { ShadowToast.getTextOfLatestToast() == "Your password was changed" }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersError() {
        app.openSettings("Change password")
        field("Current password").performTextInput("wrong123")
        field("New password").performTextInput("fresh5678")
        tap("Update password")
        // The error text is the one the server answers with for a wrong current password.
        app.awaitShown("The old password is wrong")
    }

    @Test
    fun theAccountIsDeleted() {
        app.openSettings("How we store your data")
        app.tap("Your right to delete")
        tap("Delete my account")
        tap("Yes")
        // The user must be gone from the server before the app is checked for its signed-out
        // profile.
        app.await { app.server.userOf("demo@example.com") == null }
        app.awaitRoute("profile")
        app.awaitShown("Log in")
    }
}
