package historyrestarters

/** UiUtils.renderHistoryScreen's restart (kind 1 of the first commit's NavScreenContent). */
typealias HistoryScreenRestarter = app.jalrevik.NavScreenContent
