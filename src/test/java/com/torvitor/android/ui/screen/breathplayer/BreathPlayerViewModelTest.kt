/*
 * Tests the breath player's countdown and the breathCycleAnimation phases. The countdown tests
 * start a session, wait for the timer's first tick, cancel the task, move lastTick back, and call
 * run themselves. The phase tests run the animation under FrameClock, whose frames come 16 ms
 * apart, and note when each step begins.
 */
package com.torvitor.android.ui.screen.breathplayer

import android.os.Looper
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import app.ui.animation.BreathStarted
import app.ui.animation.BreathStep
import app.ui.animation.BreathStopped
import app.ui.animation.breathCycleAnimation
import com.torvitor.android.ui.screen.awaitMain
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BreathPlayerViewModelTest {
    // A start schedules the session clock on its own Timer thread, which ticks at once and then
    // every second. The tests wait for that first tick and cancel the task before they run it by
    // hand, so the timer's thread never runs it beside the test.

    /**
     * The phases' states are written in Compose's global snapshot, whose changes Compose applies
     * from a task it posts to the main looper. Robolectric clears that looper after a test, and a
     * task lost there leaves no later compose test of the process ever idle: it runs here first.
     */
    @After
    fun applyWrittenState() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSessionCountsDownFromTwoElevenAndStopsAtZero() = runBlocking {
        val viewModel = BreathPlayerViewModel()
        // Before the first start, the text has a leading "- ". 2:11 is 131 seconds, the 131_000 ms
        // the test later takes off lastTick.
        assertEquals("- 2:11", viewModel.uiState.value.secondsText)

        viewModel.onEvent(BreathStarted)
        assertTrue(viewModel.uiState.value.isPlaying)
        val task = viewModel.timerTask!!
        // This is the suspend awaitMain from the screen package, and it waits for the timer
        // thread's first tick.
        awaitMain { viewModel.uiState.value.secondsText == "2:11" }
        task.cancel()

        // UNDISPATCHED subscribes to events before the tick runs, so the event sent when the
        // session ends is caught.
        val finished = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        // Moving the last tick back by the whole 131 s makes the next tick see the full session as
        // elapsed, so it must end at 0:00 and stop.
        viewModel.lastTick -= 131_000
        task.run()
        awaitMain { finished.isCompleted }

        assertEquals("0:00", viewModel.uiState.value.secondsText)
        assertFalse(viewModel.uiState.value.isPlaying)
        assertNull(viewModel.timerTask)
    }

    @Test
    fun stoppingKeepsTheTimeLeftAndAStartBeginsANewSession() = runBlocking {
        val viewModel = BreathPlayerViewModel()
        viewModel.onEvent(BreathStarted)
        val first = viewModel.timerTask!!
        awaitMain { viewModel.uiState.value.secondsText == "2:11" }
        first.cancel()
        // Taking 30 s off 131 s leaves 101 s, which is shown as 1:41.
        viewModel.lastTick -= 30_000
        first.run()
        assertEquals("1:41", viewModel.uiState.value.secondsText)

        viewModel.onEvent(BreathStopped)
        assertFalse(viewModel.uiState.value.isPlaying)
        assertNull(viewModel.timerTask)
        // After a stop, lastTick reads -1 while the text keeps the time left.
        assertEquals(-1L, viewModel.lastTick)
        assertEquals("1:41", viewModel.uiState.value.secondsText)

        // A new start shows 2:11 again rather than resuming from 1:41.
        viewModel.onEvent(BreathStarted)
        awaitMain { viewModel.uiState.value.secondsText == "2:11" }
        viewModel.onEvent(BreathStopped)
    }

    @Test
    fun theBreathingPhasesRunInTurnForTheirDurations() = runBlocking {
        val clock = FrameClock()
        val step = mutableStateOf(BreathStep.Exhale)
        val progress = mutableStateOf(-1f)
        val changes = mutableListOf<Pair<BreathStep, Long>>()

        withContext(clock) {
            // UNDISPATCHED runs the animation up to its first frame request before the loop below
            // starts watching step.
            val cycle = launch(start = CoroutineStart.UNDISPATCHED) { step.breathCycleAnimation(true, mutableStateOf(true), progress) }
            while (changes.size < 4) {
                // A change is recorded only when step differs from the last one seen, with the
                // clock's time at that moment.
                if (changes.lastOrNull()?.first != step.value) changes += step.value to clock.millis
                // Yielding lets the animation take its next frame, and FrameClock yields back as
                // well.
                yield()
            }
            cycle.cancel()
        }

        // The steps run from Exhale into Inhale, HoldInhale, Exhale and Inhale again.
        assertEquals(listOf(BreathStep.Inhale, BreathStep.HoldInhale, BreathStep.Exhale, BreathStep.Inhale), changes.map { it.first })
        // Each phase starts on the frame after the last one ended, so the starts drift by a frame each.
        listOf(0L, 4000L, 11000L, 19000L).zip(changes.map { it.second }).forEach { (expected, started) ->
            assertTrue("$started", started in expected..expected + 100)
        }
    }

    @Test
    fun aStoppedPlayerDoesNotAnimate() = runBlocking {
        val step = mutableStateOf(BreathStep.Exhale)
        val progress = mutableStateOf(-1f)

        // With the playing flag false, the call returns without changing step or progress.
        withContext(FrameClock()) { step.breathCycleAnimation(true, mutableStateOf(false), progress) }

        assertEquals(BreathStep.Exhale, step.value)
        assertEquals(-1f, progress.value)
    }

    /** A frame clock whose frames come 16 ms apart, as fast as they are asked for. */
    private class FrameClock : MonotonicFrameClock {
        /**
         * Counts up by one 16 ms frame on each request.
         */
        var nanos = 0L
        /**
         * Whole milliseconds by integer division: 20 frames give 320_000_000 ns and 320 ms.
         */
        val millis get() = nanos / 1_000_000

        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            // The yield lets the test's polling loop run between frames.
            yield()
            nanos += 16_000_000
            return onFrame(nanos)
        }
    }
}
