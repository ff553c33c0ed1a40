package app.stats

import app.history.HistoryCategory

/** A row of the profile's counts: a history category, its icon and its number of files. */
typealias StatItem = HistoryCategory

/** the category's icon (a drawable), as the row draws it */
val HistoryCategory.image: Any get() = icon

/** the category's number of files */
val HistoryCategory.count: Int get() = filesCount
