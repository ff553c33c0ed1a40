/*
 * Stores the arguments of one of five composables so it can be invoked again with a Composer and
 * changed bits, with kind picking the target. The constructors, told apart by their parameter
 * types, pack values into six shared fields in different ways, so a field's name says little about
 * what it holds for a given kind.
 */
package app.ui

import android.net.Uri
import calendar.CalendarViews
import composable.ComposableLambda
import composeui.Modifier
import days.DayItemModel
import onboarding.OnboardingComposables
import runtime.ComposeRuntime
import runtime.Composer
import selectors.IndexSelectors

class UiLambda : (Composer, Int) -> Unit {
    @JvmField val kind: Int
    @JvmField val number: Int
    @JvmField val enabled: Boolean
    @JvmField val fn: Any?
    @JvmField val modifier: Modifier?
    @JvmField val trailingLambda: Any?
    @JvmField val flags: Int

    constructor(number: Int, enabled: Boolean, fn: ((Any?) -> Unit)?, modifier: Modifier?, trailingLambda: ((Any?) -> Unit)?, flags: Int) {
        kind = 3
        this.number = number
        this.enabled = enabled
        this.fn = fn
        this.modifier = modifier
        this.trailingLambda = trailingLambda
        this.flags = flags
    }

    /**
     * Kind 4 keeps the day item in fn and the click callback in trailingLambda.
     */
    constructor(item: DayItemModel?, number: Int, modifier: Modifier?, enabled: Boolean, fn: ((Any?) -> Unit)?, flags: Int) {
        kind = 4
        this.fn = item
        this.number = number
        this.modifier = modifier
        this.enabled = enabled
        this.trailingLambda = fn
        this.flags = flags
    }

    /**
     * For kinds 1 and 2, number carries the changed bits and flags goes to the callee's last
     * argument, the reverse of kinds 0, 3 and 4.
     */
    constructor(modifier: Modifier?, nameGroup: String?, photoGroupUrl: Uri?, expand: Boolean, number: Int, flags: Int) {
        kind = 1
        this.modifier = modifier
        this.fn = nameGroup
        this.trailingLambda = photoGroupUrl
        this.enabled = expand
        this.number = number
        this.flags = flags
    }

    constructor(text: String?, modifier: Modifier?, enabled: Boolean, fn: (() -> Unit)?, number: Int, flags: Int) {
        kind = 2
        this.trailingLambda = text
        this.modifier = modifier
        this.enabled = enabled
        this.fn = fn
        this.number = number
        this.flags = flags
    }

    /**
     * Kind 0 is the one AnimatedButton stores on its restart scope.
     */
    constructor(enabled: Boolean, number: Int, modifier: Modifier?, fn: (() -> Unit)?, trailingLambda: ComposableLambda?, flags: Int) {
        kind = 0
        this.enabled = enabled
        this.number = number
        this.modifier = modifier
        this.fn = fn
        this.trailingLambda = trailingLambda
        this.flags = flags
    }

    /**
     * Each branch sets bit 0 of the stored change bits before updateChangedFlags and casts the
     * fields back to the types its constructor stored; casting a null to a non-null type throws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val onClick = fn as () -> Unit
                val buttonContent = trailingLambda as ComposableLambda
                AnimatedButton(enabled, number, modifier, onClick, buttonContent, composer, ComposeRuntime.updateChangedFlags(flags or 1))
            }
            1 -> {
                OnboardingComposables.HeaderGroupView(modifier, fn as String?, trailingLambda as Uri?, enabled, composer, ComposeRuntime.updateChangedFlags(number or 1), flags)
            }
            2 -> {
                val text = trailingLambda as String
                CalendarViews.textItem(text, modifier, enabled, fn as (() -> Unit)?, composer, ComposeRuntime.updateChangedFlags(number or 1), flags)
            }
            3 -> {
                val onIndexChange = fn as (Any?) -> Unit
                val onEvent = trailingLambda as (Any?) -> Unit
                IndexSelectors.indexSelector(number, enabled, onIndexChange, modifier, onEvent, composer, ComposeRuntime.updateChangedFlags(flags or 1))
            }
            else -> {
                val day = fn as DayItemModel
                val onClick = trailingLambda as (Any?) -> Unit
                CalendarViews.dayCell(day, number, modifier, enabled, onClick, composer, ComposeRuntime.updateChangedFlags(flags or 1))
            }
        }
    }
}
