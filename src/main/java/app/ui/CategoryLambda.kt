/*
 * Holds the arguments of one of two composables so it can be invoked again later: kind 0 reruns
 * showCategoryItem and kind 1 reruns B_2.o. Each constructor fills the shared fields differently,
 * and invoke picks the call from kind.
 */
package app.ui

import com.torvitor.android.data.source.newtwork.response.Category
import com.google.android.gms.internal.play_billing.B_2
import runtime.ComposeRuntime
import runtime.Composer

class CategoryLambda : (Composer, Int) -> Unit {
    @JvmField val kind: Int
    @JvmField val payload: Any?
    @JvmField val index1: Int
    @JvmField val isActionSuccess: Boolean
    @JvmField val onBackClick: (() -> Unit)?
    @JvmField val changed1: Int

    constructor(category: Category?, index1: Int, isActionSuccess: Boolean, onBackClick: (() -> Unit)?, changed: Int) {
        kind = 0
        this.payload = category
        this.index1 = index1
        this.isActionSuccess = isActionSuccess
        this.onBackClick = onBackClick
        this.changed1 = changed
    }

    /**
     * Kind 1 keeps onEvent in payload and showBottomSheet in onBackClick, so the field names do
     * not match their contents here.
     */
    constructor(enableUpDown: Boolean, index1: Int, onEvent: ((Any?) -> Unit)?, showBottomSheet: (() -> Unit)?, changed: Int) {
        kind = 1
        this.isActionSuccess = enableUpDown
        this.index1 = index1
        this.payload = onEvent
        this.onBackClick = showBottomSheet
        this.changed1 = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val category = payload as Category
                // !! throws if the constructor got a null callback; changed1 or 1 sets bit 0,
                // which showCategoryItem's skip check requires to be clear, before
                // updateChangedFlags.
                val onItemClicked = onBackClick!!
                showCategoryItem(category, index1, isActionSuccess, onItemClicked, composer, ComposeRuntime.updateChangedFlags(changed1 or 1))
            }
            else -> {
                val onEvent = payload as (Any?) -> Unit
                val onLoginClick = onBackClick!!
                B_2.o(isActionSuccess, index1, onEvent, onLoginClick, composer, ComposeRuntime.updateChangedFlags(changed1 or 1))
            }
        }
    }
}
