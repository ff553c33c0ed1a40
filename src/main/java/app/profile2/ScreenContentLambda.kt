/*
 * Holds the arguments for one of two composable screens and replays that screen when Compose
 * invokes it with a Composer and flags. The kind field picks the branch. Each public constructor
 * fills only its own screen's fields and leaves the rest null, which is what keeps the non-null
 * assertions in invoke valid. The two function-typed sinks are shared: they carry the data-change
 * and validation callbacks for the profile screen, and the action and player-button callbacks for
 * the player.
 */
package app.profile2

import androidx.compose.runtime.Composer
import V.e_2.b0 as updateChangedFlags
import com.torvitor.android.data.source.newtwork.response.Product
import app.pager.PagerState
import app.player.PlayerScreenContent
import app.ui.color.DareDetailColorSet
import app.ui.color.PlayingData
import app.ui.screen.profile.editprofile.ProfileScreenContent

/**
 * Recomposition callback: re-runs the edit profile screen (kind 0)
 * or the player pager content (kind 1) with the captured arguments.
 */
private class ScreenContentLambda private constructor(
    private val kind: Int,
    private val viewState: EditProfileViewState?,
    private val onBackPressed: (() -> Unit)?,
    private val onDeleteProfileClicked: (() -> Unit)?,
    private val updateProfile: (() -> Unit)?,
    private val onChangePasswordClicked: (() -> Unit)?,
    private val pagerState: PagerState?,
    private val product: Product?,
    private val playingData: PlayingData?,
    private val playlist: List<Product>?,
    private val colors: DareDetailColorSet?,
    private val eventSink: (Any?, Any?) -> Unit,
    private val actionSink: (Any?) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Profile variant: kind 0, with every player field null; onProfileDataChange goes into
     * eventSink and onValidateProfileData into actionSink.
     */
    constructor(
        viewState: EditProfileViewState,
        onBackPressed: () -> Unit,
        onProfileDataChange: (Any?, Any?) -> Unit,
        onValidateProfileData: (Any?) -> Unit,
        onDeleteProfileClicked: () -> Unit,
        updateProfile: () -> Unit,
        onChangePasswordClicked: () -> Unit,
        changed: Int
    ) : this(
        0,
        viewState,
        onBackPressed,
        onDeleteProfileClicked,
        updateProfile,
        onChangePasswordClicked,
        null,
        null,
        null,
        null,
        null,
        onProfileDataChange,
        onValidateProfileData,
        changed
    )

    /**
     * Player variant: kind 1, with every profile field null; product and playlist may stay null
     * because invoke passes them on without assertion.
     */
    constructor(
        pagerState: PagerState,
        product: Product?,
        playingData: PlayingData,
        playlist: List<Product>?,
        colors: DareDetailColorSet,
        onAction: (Any?, Any?) -> Unit,
        onPlayerButtonClick: (Any?) -> Unit,
        changed: Int
    ) : this(
        1,
        null,
        null,
        null,
        null,
        null,
        pagerState,
        product,
        playingData,
        playlist,
        colors,
        onAction,
        onPlayerButtonClick,
        changed
    )

    /**
     * The incoming changedFlags argument is ignored. The flags captured at construction are reused
     * with bit 0 set (for example, changed 4 becomes 5) before going through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Any kind other than 0 falls through to the player branch.
        if (kind == 0) {
            ProfileScreenContent(
                viewState!!,
                onBackPressed!!,
                eventSink,
                actionSink,
                onDeleteProfileClicked!!,
                updateProfile!!,
                onChangePasswordClicked!!,
                composer,
                updateChangedFlags(changed or 1)
            )
        } else {
            PlayerScreenContent(
                pagerState!!,
                product,
                playingData!!,
                playlist,
                colors!!,
                eventSink,
                actionSink,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
