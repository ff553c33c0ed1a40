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
import java.util.Timer

class BreathPlayerViewModel : ViewModel() {

    private val _state = MutableStateFlow(
        BreathPlayerState(
            secondsText = "- ${TimeFormatter.parse(a_2.d(AnimationDurations.longTimeout))}",
            isPressed = false
        )
    )
    val uiState: StateFlow<BreathPlayerState> = _state.asStateFlow()
    val events = MutableSharedFlow<Unit>()

    var timerTask: BreathTimerTask? = null

    var lastTick: Long = -1

    init {
        viewModelScope.launch {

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

    /**
     * Starts a session unless one runs: the clock ticks at once and then every second from now.
     */
    private fun startTimer() {
        if (_state.value.isPlaying) return
        timerTask?.cancel()
        lastTick = System.currentTimeMillis()
        _state.update { it.copy(isPlaying = true) }
        val task = BreathTimerTask(this)
        timerTask = task
        Timer().scheduleAtFixedRate(task, 0, 1000)
    }

    /** Stops the clock where it is; a later start begins a new session. */
    fun stopTimer() {
        timerTask?.cancel()
        timerTask = null
        lastTick = -1
        _state.update { it.copy(isPlaying = false) }
    }
}
