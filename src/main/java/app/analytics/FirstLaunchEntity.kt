package app.analytics

/**
 * The row of the first-launch table (songdb). One row, id 0, is kept: storing another with the
 * same id replaces it.
 */
data class FirstLaunchEntity(
    val isFirstLaunch: Boolean,
    val id: Long
)
