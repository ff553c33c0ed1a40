/*
 * Runs one click action chosen by variant and returns Unit. It reads the three captured values by
 * position and casts each to the type that action expects. Variant 0 reports a category, 1 opens a
 * review link, 2 either updates the special offer state or calls the navigation controller, and
 * any other variant sends a category event.
 */
package app.profile

import Jd.i
import S3.n
import android.content.Context
import app.history.HistoryCategory
import app.review.ReviewViewState
import app.specialoffer.SpecialOfferState
import app.weeklyprogress.CategoryEvent
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel

/**
 * Click handlers; [variant] selects the action and the captured values it uses.
 */
class ClickHandlerLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : () -> Any? {

    /**
     * Stores context as first, viewState as second and defaultLink as third, which is the order in
     * which the variant 1 branch reads them.
     */
    constructor(defaultLink: String, context: Context, viewState: V.X_2) : this(context, viewState, defaultLink, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val category = second as HistoryCategory
                val name = third as String
                (first as Function2<Any?, Any?, Any?>).invoke(category.id, name)
                return Unit
            }
            1 -> {
                val defaultLink = third as String
                val context = first as Context
                val viewState = second as V.Q0_2
                val link = (viewState.value as ReviewViewState).reviewLink
                // A null reviewLink falls back to defaultLink.
                T4.a_2.C(context, link ?: defaultLink)
                return Unit
            }
            2 -> {
                val navController: S3.s_2 = second as S3.F_2
                val specialOfferState = third as V.Q0_2
                if ((specialOfferState.value as SpecialOfferState).showBottomSheet) {
                    // When the bottom sheet shows, the loop rereads uiState.value and retries
                    // until uiState.i returns true for that value and its copy from
                    // copyWithDefaults; each pass copies the value it has just read.
                    var uiState: Jd.t0_2
                    var value: Any?
                    do {
                        uiState = (first as SpecialOfferViewModel).uiState
                        value = uiState.value
                    } while (!uiState.i(value, SpecialOfferState.copyWithDefaults(value as SpecialOfferState, null, 11)))
                } else {
                    navController.n()
                }
                return Unit
            }
            else -> {
                val eventHandler = second as Function1<Any?, Any?>
                // Without a product nothing is sent; with one, its category (which the event needs)
                // is sent.
                if ((first as Product?) != null) {
                    eventHandler.invoke(CategoryEvent(third as Category))
                }
                return Unit
            }
        }
    }
}
