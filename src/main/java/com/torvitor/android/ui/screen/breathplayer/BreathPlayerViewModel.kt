package com.torvitor.android.ui.screen.breathplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.animation.AnimationDurations
import app.ui.animation.BreathPlayerState
import breathplayer.BreathTimerTask
import formatting.TimeFormatter
import kotlin.time.a_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.animation.BreathEvent
import app.ui.animation.BreathStarted
import app.ui.animation.BreathStopped
import app.playback.ViewModelActionHandler

class BreathPlayerViewModel : ViewModel() {

    private val _state = MutableStateFlow(
        BreathPlayerState(
            secondsText = "- ${TimeFormatter.parse(a_2.d(AnimationDurations.longTimeout))}",
            isPressed = false
        )
    )
    val uiState: StateFlow<BreathPlayerState> = _state.asStateFlow()
    val events = MutableSharedFlow<Unit>()

    /** The start button's taps; a collector starts a session for each unless one runs. */
    private val starts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var timerTask: BreathTimerTask? = null

    var lastTick: Long = -1

    init {
        viewModelScope.launch {
            starts.collect(ViewModelActionHandler(12, this@BreathPlayerViewModel))
        }
    }


    override fun onCleared() {
        timerTask?.cancel()
        timerTask = null
        lastTick = -1
    }

    fun updateTime(time: Long) {
        _state.update {
            it.copy(secondsText = "${TimeFormatter.parse(a_2.d(time))}")
        }
    }

    val state: MutableStateFlow<BreathPlayerState> get() = _state

    fun onEvent(event: BreathEvent) {
        when (event) {
            BreathStarted -> startTimer()
            BreathStopped -> stopTimer()
        }
    }

    companion object {
        /** The session's clock task, as the start's collector schedules it. */
        fun BreathTimerTask(viewModel: BreathPlayerViewModel) = breathplayer.BreathTimerTask(viewModel)
    }

    /**
     * Starts a session unless one runs: the clock ticks at once and then every second from now.
     */
    private fun startTimer() {
        starts.tryEmit(Unit)
    }

    /** Stops the clock where it is; a later start begins a new session. */
    fun stopTimer() {
        timerTask?.cancel()
        timerTask = null
        lastTick = -1
        _state.update { it.copy(isPlaying = false) }
    }
}
