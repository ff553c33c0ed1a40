/*
 * Writes a quote into the widget's DataStore, then refreshes every instance of the widget.
 */
package app.quote

import android.content.Context
import app.inspiration.Inspiration
import app.inspiration.InspirationDataStore.datastore
import app.inspiration.InspirationWidget
import androidx.glance.appwidget.updateAll

/** Hands the day's quote to the home-screen widget. */
object DailyQuoteSync {
    /**
     * Stores [quote] as the widget's state, the one quote every widget instance shows, and redraws
     * the widgets on the home screen.
     */
    suspend fun update(context: Context, quote: String) {
        // The redraw must come after this write; otherwise the widgets could still read the
        // previous quote.
        context.datastore.updateData { Inspiration(quote) }
        InspirationWidget().updateAll(context)
    }
}
