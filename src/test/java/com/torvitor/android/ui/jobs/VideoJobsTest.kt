package com.torvitor.android.ui.jobs

import android.util.Base64
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** The app's URL-safe Base64 video address is played, and paused. */
    @Test
    fun theEncodedVideoPlaysAndPauses() {
        val url = app.server.baseUrl().replace("/api/", "/media/112.mp4")
        app.open("video_player/112/${Base64.encodeToString(url.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)}/true/false")
        app.awaitShown("Play")
        app.compose.onNodeWithText("Play").performClick()
        app.awaitShown("Pause")
        app.compose.onNodeWithText("Pause").performClick()
        app.awaitShown("Play")
    }
}
