package app.main

/**
 * Main screen state; hasSubscription hides the premium banner on "home".
 */
data class MainState(
    val showMiniPlayer: Boolean,
    val miniPlayerState: MiniPlayerState,
    val fileId: Long,
    val productId: Int,
    val hasSubscription: Boolean,
    val shouldShowPremiumDialog: Boolean,
)

/**
 * Whether the main screen's confirmation of closing the mini player shows (app.profile.ScreenContentLambda
 * kind 1 reads it; its buttons are MainActivityAction kinds 1 and 2). This MainState has no such
 * field and nothing asks for that confirmation, so it never shows.
 */
val MainState.dialogVisible: Boolean get() = false
