/*
 * Declaration order is the ordinal order: Score is 0, Feel 1 and Note 2. Each title is a string
 * resource id.
 */
package steps

import com.torvitor.android.R

/** The steps of rating a day, in their order, each with the question its screen asks. */
enum class ProgressStep(val title: Int) {
    Score(R.string.rate_day_score_title),
    Feel(R.string.rate_day_smile_title),
    Note(R.string.rate_day_text_title),
}
