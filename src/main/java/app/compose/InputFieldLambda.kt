/*
 * Replays one of two field calls, chosen by which constructor built the object. The constructor
 * taking a Function0 value sets kind 1 and replays DateFieldKt.dateField. The one taking a qe.f_2
 * value sets kind 0 and replays FieldFunctions.inputField. Both store value as Any, and invoke
 * casts it back to the type its constructor accepted.
 */
package app.compose

import androidx.compose.ui.Modifier
import dates.DateFieldKt
import fields.FieldFunctions
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class InputFieldLambda : Function2<V.r_2, Int, Unit> {
    /**
     * Set only by the constructors, to 0 or 1. invoke treats every value other than 0 as the
     * date-field case.
     */
    private val kind: Int
    private val text: String
    private val placeholderText: String
    private val modifier: Modifier
    private val onValueChange: Function1<Any, Unit>
    private val onClick: Function0<Unit>
    private val onDismiss: Function0<Unit>
    /**
     * Holds a qe.f_2 when kind is 0 and a Function0 when kind is 1. The casts in invoke depend on
     * that pairing and would throw if it broke.
     */
    private val value: Any
    private val changedFlags: Int
    private val defaultFlags: Int

    /**
     * Kind 1: the arguments follow dateField's order.
     */
    constructor(
        text: String,
        placeholderText: String,
        modifier: Modifier,
        onValueChange: Function1<Any, Unit>,
        onClick: Function0<Unit>,
        onDismiss: Function0<Unit>,
        value: Function0<Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 1
        this.text = text
        this.placeholderText = placeholderText
        this.modifier = modifier
        this.onValueChange = onValueChange
        this.onClick = onClick
        this.onDismiss = onDismiss
        this.value = value
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Kind 0: the arguments follow inputField's order, including the position where changedFlags
     * sits.
     */
    constructor(
        text: String,
        onValueChange: Function1<Any, Unit>,
        onClick: Function0<Unit>,
        value: qe.f_2,
        modifier: Modifier,
        placeholderText: String,
        changedFlags: Int,
        onDismiss: Function0<Unit>,
        defaultFlags: Int
    ) {
        kind = 0
        this.text = text
        this.onValueChange = onValueChange
        this.onClick = onClick
        this.value = value
        this.modifier = modifier
        this.placeholderText = placeholderText
        this.changedFlags = changedFlags
        this.onDismiss = onDismiss
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: V.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // For kind 0 the flag roles differ. defaultFlags gets bit 0 and goes through
                // V.e_2.b0, while changedFlags is passed as an ordinary argument between
                // placeholderText and onDismiss.
                val flags = V.e_2.b0(defaultFlags or 1)
                FieldFunctions.inputField(
                    text,
                    onValueChange,
                    onClick,
                    value as qe.f_2,
                    modifier,
                    placeholderText,
                    changedFlags,
                    onDismiss,
                    composer,
                    flags
                )
            }
            else -> {
                // For kind 1, changedFlags gets bit 0 before V.e_2.b0 and defaultFlags is passed
                // as stored, as in the other replay lambdas here.
                val flags = V.e_2.b0(changedFlags or 1)
                DateFieldKt.dateField(
                    text,
                    placeholderText,
                    modifier,
                    onValueChange,
                    onClick,
                    onDismiss,
                    value as Function0<Unit>,
                    composer,
                    flags,
                    defaultFlags
                )
            }
        }
    }
}
