/*
 * A MoveAction that carries the Activity it was raised from.
 */
package app.subscription

import android.app.Activity

class ActivityEvent(val activity: Activity) : MoveAction()
