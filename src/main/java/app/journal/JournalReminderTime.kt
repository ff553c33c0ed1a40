package app.journal

/** The journal reminder's time of day, as the preferences store it (SettingsMapper's kind 12). */
data class JournalReminderTime(val hour: Int, val minute: Int)
