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

class BreathPlayerViewModel : ViewModel() {

    private val _state = MutableStateFlow(
        BreathPlayerState(
            secondsText = "- ${TimeFormatter.parse(a_2.d(AnimationDurations.longTimeout))}",
            isPressed = false
        )
    )
    val uiState: StateFlow<BreathPlayerState> = _state.asStateFlow()
    val events = MutableSharedFlow<Unit>()

    private var timerTask: BreathTimerTask? = null

    private var lastTick: Long = -1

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
}
