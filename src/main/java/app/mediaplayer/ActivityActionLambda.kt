/*
 * Builds a cast route button or sets the activity's orientation, depending on mode. Mode 0 and
 * every mode other than 1 cast param to Context and return a MediaRouteButton set up through
 * CastButtons, each with its own indicator drawable. Mode 1 ignores param, requests full-sensor
 * orientation and returns a DisposeHandler built from 12 and the activity.
 */
package app.mediaplayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.mediarouter.app.MediaRouteButton
import cast.CastButtons
import com.torvitor.android.R
import content.DrawableLoader
import effects.DisposeHandler

class ActivityActionLambda(
    val activity: Activity?,
    val mode: Int
) : Function1<Any, Any> {

    override fun invoke(param: Any): Any {
        return when (mode) {
            0 -> {
                val context = param as Context
                // activity!! throws if activity is null, whereas mode 1 allows a null activity
                // through its safe call.
                MediaRouteButton(activity!!).apply {
                    CastButtons.setUp(activity, this)
                    setRemoteIndicatorDrawable(
                        DrawableLoader.getDrawable(
                            context,
                            R.drawable.chat_icon_chromecast
                        )
                    )
                }
            }
            1 -> {
                activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                DisposeHandler(12, activity)
            }
            else -> {
                val context = param as Context
                MediaRouteButton(activity!!).apply {
                    CastButtons.setUp(activity, this)
                    setRemoteIndicatorDrawable(
                        DrawableLoader.getDrawable(
                            context,
                            R.drawable.chromecast_h_active
                        )
                    )
                }
            }
        }
    }
}
