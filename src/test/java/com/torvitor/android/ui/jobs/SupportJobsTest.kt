/*
 * A test of the support form. From settings it opens Support, fills in the email and message
 * fields, sends, and reads back the message the stub server received. The stored subject and body
 * show what the form adds by itself: the user's name in the subject, and device details after the
 * typed message.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.torvitor.android.ui.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A message to support, sent from the settings. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private val app = AppRule(::signedInOnline)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Requires the label text together with a set-text action, so it matches the editable field
     * and not a heading with the same words.
     */
    private fun field(label: String) = app.compose.onNode(hasText(label) and hasSetTextAction())

    /** The form comes with the (unpaid) user's name; the message goes out with the free subject and the device's details. */
    @Test
    fun aMessageIsSentToSupport() {
        app.openSettings("Support")
        // The form arrives already filled with the user's name.
        app.awaitShown("Demo")
        field("Email").performTextInput("demo@example.com")
        field("Message").performTextInput("The player stops")
        app.compose.onNode(hasText("Send") and hasClickAction()).performClick()
        // Sending is asynchronous, so the test waits for the server to hold the message before
        // reading it.
        app.await { app.server.supportMessagesOf("demo@example.com").isNotEmpty() }
        val sent = app.server.supportMessagesOf("demo@example.com").single()
        assertEquals("Support request from Demo", sent["subject"])
        // The body is the typed text, then a blank line, then device details that begin with the
        // model.
        assertTrue(sent["body"].toString().startsWith("The player stops\n\nModel: "))
    }
}
