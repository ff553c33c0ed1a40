/*
 * Captures the arguments of one of five composables so the call can be replayed later through
 * invoke with a new Composer. Each constructor fixes delta and stores its arguments in shared
 * untyped slots, and invoke casts them back for the matching branch. The Int argument passed to
 * invoke is not used.
 */
package ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import analytics.EventLog
import analytics.EventLogState

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// delta selects which composable is re-invoked with the captured arguments.
class ComposableLambdaWrapper: Function2<Composer, Int, Unit> {
    @JvmField val delta: Int
    /**
     * Holds the changed flags for delta 2 and 4, but for the other deltas it is passed as the
     * composable's last plain argument.
     */
    @JvmField val value: Int
    /**
     * Untyped slot whose type is fixed by the constructor that ran, as for other, old and new;
     * invoke casts it back to that type.
     */
    @JvmField val param: Any?
    @JvmField val other: Any?
    @JvmField val old: Any?
    @JvmField val new: Any?
    @JvmField val value2: Int

    /**
     * Delta 2: value2 is the row's leading Int argument and value holds its changed flags.
     */
    constructor(value2: Int, other: Modifier, param: Function1<Any?, Unit>, old: Function0<Unit>, new: Function0<Unit>, value: Int) {
        delta = 2
        this.value2 = value2
        this.other = other
        this.param = param
        this.old = old
        this.new = new
        this.value = value
    }

    /**
     * Delta 4: as with delta 2, value2 is a plain argument and value holds the flags.
     */
    constructor(old: ItemScope, new: EventLogState, value2: Int, other: Modifier, param: ComposableLambda, value: Int) {
        delta = 4
        this.old = old
        this.new = new
        this.value2 = value2
        this.other = other
        this.param = param
        this.value = value
    }

    /**
     * Delta 3: here other is a callback rather than a Modifier.
     */
    constructor(new: EventLog, param: NavController, old: Function0<Unit>, other: Function1<Any?, Unit>, value2: Int, value: Int) {
        delta = 3
        this.new = new
        this.param = param
        this.old = old
        this.other = other
        this.value2 = value2
        this.value = value
    }

    /**
     * Delta 1: value2 carries the flags and value the trailing argument, as for deltas 0 and 3.
     */
    constructor(param: String, other: Modifier, old: Function0<Unit>, new: Function0<Unit>, value2: Int, value: Int) {
        delta = 1
        this.param = param
        this.other = other
        this.old = old
        this.new = new
        this.value2 = value2
        this.value = value
    }

    /**
     * Delta 0: param holds a third lambda here rather than a String or a navigation controller.
     */
    constructor(old: Function0<Unit>, new: Function0<Unit>, other: Modifier, param: Function0<Unit>, value2: Int, value: Int) {
        delta = 0
        this.old = old
        this.new = new
        this.other = other
        this.param = param
        this.value2 = value2
        this.value = value
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (delta) {
            1 -> {
                // Setting the lowest bit before ComposerUtils.updateChangedFlags turns flags of 4
                // into 5, while odd flags pass unchanged.
                ConfirmDialog(
                    param as String,
                    other as Modifier,
                    old as Function0<Unit>,
                    new as Function0<Unit>,
                    p1,
                    ComposerUtils.updateChangedFlags(value2 or 1),
                    value
                )
            }

            0 -> {
                ComposeHelpers.RatingDialog(
                    old as Function0<Unit>,
                    new as Function0<Unit>,
                    other as Modifier,
                    param as Function0<Unit>,
                    p1,
                    ComposerUtils.updateChangedFlags(value2 or 1),
                    value
                )
            }

            2 -> {
                MessageComposables.MessageRow(
                    value2,
                    other as Modifier,
                    param as Function1<Any?, Unit>,
                    old as Function0<Unit>,
                    new as Function0<Unit>,
                    p1,
                    ComposerUtils.updateChangedFlags(value or 1),
                )
            }

            3 -> {
                EventScreen(
                    new as EventLog,
                    param as NavController,
                    old as Function0<Unit>,
                    other as Function1<Any?, Unit>,
                    p1,
                    ComposerUtils.updateChangedFlags(value2 or 1),
                    value,
                )
            }

            else -> {
                // Any delta outside 0 to 3 lands here, and only the delta 4 constructor produces
                // one.
                DraggableItem(
                    old as ItemScope,
                    new as EventLogState,
                    value2,
                    other as Modifier,
                    param as ComposableLambda,
                    p1,
                    ComposerUtils.updateChangedFlags(value or 1)
                )
            }
        }
    }
}
