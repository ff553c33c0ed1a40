/*
 * Restart lambda that calls ProfileMapper.profileContent again with the captured name, lists,
 * webinar, scroll state, avatar and callbacks. It ignores the incoming changed value and rebuilds
 * the two flag words from the stored ones.
 */
package app.profile

import B.E0_2
import android.net.Uri
import app.data.Webinar
import app.screen.ProfileMapper

class ProfileContentLambda(
    private val name: String,
    private val isConnected: Boolean,
    private val isRateUsShown: Boolean,
    private val categories: List<Any>,
    private val playlists: List<Any>,
    private val showRateUs: Boolean,
    private val webinar: Webinar?,
    private val scrollState: E0_2,
    private val modifier: h0.p_2?,
    private val avatarUri: Uri?,
    private val onRateFiveClicked: () -> Unit,
    private val onEvent: (Any) -> Unit,
    private val onPlaylistClick: (Any) -> Unit,
    private val onBuySubscriptionClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) : (V.r_2, Int) -> Unit {
    override fun invoke(composer: V.r_2, changed: Int) {
        // Only the first flag word gets bit 1 set before going through V.e_2.b0. The second goes
        // through unchanged, and defaultFlags is passed as stored.
        val restartFlags = V.e_2.b0(changedFlags or 1)
        val restartFlags2 = V.e_2.b0(changedFlags2)
        ProfileMapper.profileContent(
            name,
            isConnected,
            isRateUsShown,
            categories,
            playlists,
            showRateUs,
            webinar,
            scrollState,
            modifier,
            avatarUri,
            onRateFiveClicked,
            onEvent,
            onPlaylistClick,
            onBuySubscriptionClick,
            composer,
            restartFlags,
            restartFlags2,
            defaultFlags,
        )
    }
}
