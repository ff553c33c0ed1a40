package q6

/**
 * An option of a single-choice list, as w7.SelectableOptionKt draws it: its label. Written from
 * its one caller, app.category.ScreenContentLambda kind 4; no screen of the tree offers one.
 */
data class SelectOption(val label: String)
