package app.mediaplayer

import register.RegisterEvent
import runtime.MutableState

/**
 * Lambda that sets, clears or toggles the value of a captured MutableState depending on its mode.
 */
class StateResetAction(
    val state: MutableState<Any?>,
    val mode: Int
) : Function0<Unit> {

    /** A second state that mode 4 opens while it closes the first (the playlist menu's delete: the confirmation). */
    private var opened: MutableState<Any?>? = null

    constructor(state: MutableState<Any?>, mode: Int, opened: MutableState<Any?>) : this(state, mode) {
        this.opened = opened
    }

    /**
     * Modes 0, 19 and 20 toggle and throw if the value is not a Boolean; mode 9 stores
     * RegisterEvent.None, mode 17 stores null, and unknown modes store false.
     */
    override fun invoke() {
        when (mode) {
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = true
            4 -> { state.value = false; opened?.value = true }
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = RegisterEvent.None
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = false
            14 -> state.value = true
            15 -> state.value = false
            16 -> state.value = true
            17 -> state.value = null
            18 -> state.value = false
            19 -> state.value = !(state.value as Boolean)
            20 -> state.value = !(state.value as Boolean)
            else -> state.value = false
        }
    }
}
