package h7

/** The score step of the daily rating: the anxiety level chosen on the slider, 1 to 10. */
data class ScoreState(val score: Int)
