package ui2

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.TextButton
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media screen's error dialog closes through a text button labelled by the first commit's TextButtonContent. */
@RunWith(RobolectricTestRunner::class)
class TextButtonContentTest {
    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare, is made known first. */
    @get:Rule
    val host: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theLabelIsOkAndTheButtonTaps() {
        var tapped = false
        compose.setContent { TextButton(onClick = { tapped = true }) { TextButtonContent(this, currentComposer, 0) } }
        compose.onNodeWithText("OK").performClick()
        assertTrue(tapped)
    }
}
