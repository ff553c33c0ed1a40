/*
 * Binds the system's app-widget broadcasts to one InspirationWidget, created with the receiver.
 */
package app.inspiration

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The home-screen widget's receiver: the system's widget updates reach [InspirationWidget] here. */
class InspirationWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = InspirationWidget()
}
