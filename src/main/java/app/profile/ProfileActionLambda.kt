/*
 * Restart lambda that calls ProfileMapper.profileAction again with the captured arguments. It
 * ignores the incoming changed value and passes the stored changedFlags, with bit 1 set, through
 * V.e_2.b0.
 */
package app.profile

import app.screen.ProfileMapper

class ProfileActionLambda(
    private val labelRes: Int,
    private val iconRes: Int,
    private val modifier: h0.p_2?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (V.r_2, Int) -> Unit {
    override fun invoke(composer: V.r_2, changed: Int) {
        val restartFlags = V.e_2.b0(changedFlags or 1)
        ProfileMapper.profileAction(labelRes, iconRes, modifier, enabled, onClick, composer, restartFlags, defaultFlags)
    }
}
