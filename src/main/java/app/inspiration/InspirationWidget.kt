/*
 * Glance widget whose content shows the stored quote at the widget's current size. The widget
 * takes its state from InspirationDataStore.
 */
package app.inspiration

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState

class InspirationWidget : GlanceAppWidget() {
    /**
     * Ties currentState below to the shared inspiration file.
     */
    override val stateDefinition: InspirationDataStore = InspirationDataStore

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // LocalSize gives the size QuoteText fits its text into.
        provideContent {
            QuoteText(
                size = LocalSize.current,
                quote = currentState<Inspiration>().quote
            )
        }
    }
}
