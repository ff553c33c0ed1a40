/*
 * Creates the F_2 player view for a given Context. It binds the stored exoPlayer, applies
 * useController and paints a black background, and when performClick is set it clicks the view
 * once right after this setup.
 */
package app.videoplayer

import I2.V_2
import P3.F_2
import android.content.Context

internal class PlayerViewFactory(
    private val exoPlayer: V_2,
    private val useController: Boolean,
    private val performClick: Boolean,
) : Function1<Context, F_2> {
    override fun invoke(context: Context): F_2 {
        re.a_2.a.z("VideoPlayer")
        b3.c_2.e()

        return (F_2(context)).apply {
            setPlayer(exoPlayer)
            setUseController(this@PlayerViewFactory.useController)
            setBackgroundColor(context.getColor(android.R.color.black))

            if (this@PlayerViewFactory.performClick) {
                performClick()
            }
        }
    }
}
