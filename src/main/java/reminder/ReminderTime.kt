package reminder

/** A time of day for the journal reminder. */
class ReminderTime(@JvmField val hour: Int, @JvmField val minute: Int)
