/*
 * Counts a breathing session down on a TimerTask. It shares its last tick time with the view model
 * and reports the remaining time and the session's end back to it.
 */
package breathplayer

import androidx.lifecycle.viewModelScope
import app.ui.animation.AnimationDurations
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel
import java.util.TimerTask
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch

/**
 * One breathing session's clock, run once a second: counts the session's time
 * ([AnimationDurations.longTimeout]) down by the time since the view model's last tick, shows what
 * is left, and at zero stops the player and tells the screen the session is over.
 */
class BreathTimerTask(private val viewModel: BreathPlayerViewModel) : TimerTask() {
    private var remaining = kotlin.time.a_2.d(AnimationDurations.longTimeout)

    override fun run() {
        val now = System.currentTimeMillis()
        // A negative lastTick marks that no tick has run yet, so the first run subtracts nothing.
        // Ticks at 1000 and 2000 ms subtract 1000.
        val elapsed = if (viewModel.lastTick < 0) 0L else now - viewModel.lastTick
        viewModel.lastTick = now
        // The clamp keeps a late tick from going below zero, so the end check still matches: 500
        // left minus 1000 elapsed gives 0.
        remaining = (remaining - elapsed).coerceAtLeast(0L)
        viewModel.updateTime(kotlin.time.b_2.g(remaining, DurationUnit.MILLISECONDS))
        if (remaining == 0L) {
            viewModel.stopTimer()
            // run() is on the timer's thread, so the suspending emit is launched in the view
            // model's scope once the timer is stopped.
            viewModel.viewModelScope.launch { viewModel.events.emit(Unit) }
        }
    }
}
