package app.ui.selection

import java.io.Serializable

// Kind 0 passes a day to onClick when selected; any other kind passes an option when not selected.
class ClickAction(val selected: Boolean, val onClick: (Any?) -> Unit, val day: Serializable, val kind: Int) : () -> Unit {
    /**
     * Each kind fires only in its own selection state; a tap in the other state does nothing.
     */
    override fun invoke() {
        when (kind) {
            0 -> if (selected) onClick(day)
            else -> if (!selected) onClick(day)
        }
    }
}
