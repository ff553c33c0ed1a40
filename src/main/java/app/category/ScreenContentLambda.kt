/*
 * Re-invokes one of five composable calls, chosen by kind, with arguments captured at
 * construction: a webinar item, a player panel, an option item, a call taking a RegisterViewModel,
 * or a selectable option. Fields are stored untyped, and each branch casts them to the types its
 * target takes. A kind that does not match the constructor arguments therefore fails only when
 * invoke runs, with a ClassCastException from the cast. invoke ignores its own changed argument
 * and instead forwards the stored flags, with the lowest bit set, through updateChangedFlags.
 */
package app.category

import D6.PlayerState
import F8.OptionComponents
import G7.ContentComponents
import U5.Webinar
import V.ComposeHelpers
import V.Composer
import X5.Option
import com.torvitor.android.ui.screen.auth.register.RegisterViewModel
import com.google.android.gms.internal.play_billing.B_2
import h0.Modifier2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import q6.SelectOption
import w7.SelectableOptionKt

class ScreenContentLambda : Function2<Composer, Int, Unit> {

    val kind: Int
    val subject: Any?
    val selected: Boolean
    val callback: Function<*>
    val extra: Any?
    val changedFlags: Int

    /**
     * This constructor always produces kind 2; subject must be an Option and extra a Modifier2.
     */
    constructor(option: Option, selected: Boolean, onClick: Function0<*>, modifier: Modifier2, changedFlags: Int) {
        this.kind = 2
        this.subject = option
        this.selected = selected
        this.callback = onClick
        this.extra = modifier
        this.changedFlags = changedFlags
    }

    constructor(subject: Any?, selected: Boolean, modifier: Modifier2, callback: Function<*>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.selected = selected
        this.extra = modifier
        this.callback = callback
        this.changedFlags = changedFlags
    }

    /**
     * This constructor takes extra as Any?, which kind 3 needs because that branch casts extra to
     * a Function1 rather than a Modifier2.
     */
    constructor(selected: Boolean, subject: Any?, extra: Any?, callback: Function<*>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.selected = selected
        this.subject = subject
        this.extra = extra
        this.callback = callback
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                val webinar = subject as Webinar
                val onClick = callback as Function0<Unit>
                val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                ContentComponents.WebinarItem(webinar, selected, extra as Modifier2, onClick, composer, flags)
            }
            1 -> {
                val playerState = subject as PlayerState
                val onAction = callback as Function1<Any?, Unit>
                val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                ContentComponents.PlayerPanel(selected, playerState, extra as Modifier2, onAction, composer, flags)
            }
            2 -> {
                val option = subject as Option
                val onClick = callback as Function0<Unit>
                val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                OptionComponents.OptionItem(option, selected, onClick, extra as Modifier2, composer, flags)
            }
            3 -> {
                // Only in this branch does extra hold an event callback and subject a
                // RegisterViewModel.
                val onEvent = extra as Function1<Any?, Unit>
                val onLoginClick = callback as Function0<Unit>
                val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                B_2.n(selected, subject as RegisterViewModel, onEvent, onLoginClick, composer, flags)
            }
            else -> {
                // Every kind outside 0 to 3 lands here and expects a SelectOption and a
                // one-argument callback.
                val option = subject as SelectOption
                val onSelect = callback as Function1<Any?, Unit>
                val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                SelectableOptionKt.SelectableOption(option, selected, extra as Modifier2, onSelect, composer, flags)
            }
        }
    }
}
