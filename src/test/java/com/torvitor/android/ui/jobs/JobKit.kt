package com.torvitor.android.ui.jobs

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import com.torvitor.android.ui.AppRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits for [condition], letting the main looper's clock run (the screens' debounces and delays). */
fun AppRule.await(condition: () -> Boolean) = compose.waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

/** Waits until [text] shows, the clock running. */
fun AppRule.awaitShown(text: String) = await { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits until the app's current route starts with [prefix]. */
fun AppRule.awaitRoute(prefix: String) = await { compose.activity.navController.currentDestination?.route?.startsWith(prefix) == true }
