/*
 * Builds a no-argument callback that, when run, wraps its activity in an event picked by kind and
 * passes it to the handler.
 */
package app.subscription

import android.app.Activity
import app.request.ActivityRequest
import app.upgrade.ActivityHolder
import app.ui.screens.ActivityWrapper

class ActivityEventAction(
	private val activity: Activity?,
	private val eventHandler: Function1<Nothing, Unit>,
	private val kind: Int,
) : Function0<Unit> {
	override fun invoke() {
		// Each kind hands its own event type to the handler it was created with.
		@Suppress("UNCHECKED_CAST")
		val handler = eventHandler as (Any) -> Unit
		// Kinds 0 and 1 give ActivityEvent, 2 ActivityHolder, 3 ActivityWrapper, and any other,
		// e.g. 7, gives ActivityRequest; with a null activity the handler is never called.
		when (kind) {
			ACTIVITY_EVENT, ACTIVITY_EVENT_ALT -> if (activity != null) handler(ActivityEvent(activity))
			ACTIVITY_HOLDER -> if (activity != null) handler(ActivityHolder(activity))
			ACTIVITY_WRAPPER -> if (activity != null) handler(ActivityWrapper(activity))
			else -> if (activity != null) handler(ActivityRequest(activity))
		}
	}

	companion object {
		private const val ACTIVITY_EVENT = 0
		private const val ACTIVITY_EVENT_ALT = 1
		private const val ACTIVITY_HOLDER = 2
		private const val ACTIVITY_WRAPPER = 3
	}
}
