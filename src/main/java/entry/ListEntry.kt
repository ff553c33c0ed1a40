package entry

/** An entry that a list's item shows, with its header, body and footer slots (app.main.ScreenContentBuilder kind 1). */
interface ListEntry
