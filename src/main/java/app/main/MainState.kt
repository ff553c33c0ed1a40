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
