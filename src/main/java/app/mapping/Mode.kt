package app.mapping

/**
 * A mode that ModeSwitchMap maps to its switch cases 1-5 (ordinal 0 matches none). The map reads no
 * constant by name and needs six; these names are a guess.
 */
enum class Mode {
    /**
     * Six constants whose ordinals 0 to 5 follow declaration order, so reordering them changes
     * which case each one selects.
     */
    None,
    First,
    Second,
    Third,
    Fourth,
    Fifth,
}
