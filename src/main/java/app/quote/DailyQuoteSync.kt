package app.quote

import android.content.Context
import app.inspiration.Inspiration
import app.inspiration.InspirationDataStore.datastore

/** Hands the day's quote to the home-screen widget. */
object DailyQuoteSync {
    /** Stores [quote] as the widget's state, the one quote every widget instance shows. */
    suspend fun update(context: Context, quote: String) {
        context.datastore.updateData { Inspiration(quote) }
    }
}
