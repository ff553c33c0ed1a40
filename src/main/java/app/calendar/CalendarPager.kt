/*
 * Holds the default month container and header, and a LazyListScope extension that adds one lazy
 * item per month, each drawn by LazyItemsContent.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object CalendarPager {
    val defaultDayContent: @Composable LazyItemScope.(CalendarMonth, @Composable () -> Unit) -> Unit =
        ComposableFunctionsC.monthContainer

    val defaultMonthHeader: Any = ComposableFunctionsC.monthHeader

    fun LazyListScope.renderMonths(
        count: Int,
        monthData: (Int) -> CalendarMonth,
        heightMode: ContentHeightMode,
        dayContent: Any,
        mh: Any,
        mhb: Any,
        mfb: Any,
        mf: (@Composable LazyItemScope.(CalendarMonth, @Composable () -> Unit) -> Unit)?,
    ) {
        // Each item's key is the CalendarMonth that monthData returns for that index, so monthData
        // runs once for the key and again inside LazyItemsContent, and those months must differ
        // across indices because Compose rejects duplicate lazy keys.
        items(
            count = count,
            key = { index -> monthData(index) }
        ) { index ->
            LazyItemsContent(index, monthData, heightMode, dayContent, mh, mhb, mfb, mf)
        }
    }
}
