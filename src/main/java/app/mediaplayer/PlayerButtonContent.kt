package app.mediaplayer

/** The play button's icon for a player state, as StreakCalendar kind 0 names it: PlayerStateContent (kind 0). */
typealias PlayerButtonContent = PlayerStateContent
