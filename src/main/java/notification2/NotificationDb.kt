package notification2

/**
 * The row of notification_db. The type's ordinal is the key, so each type has one row and storing
 * it again replaces the earlier one.
 */
data class NotificationDb(
    val notificationType: Int,
    val order: Int,
    val showsCount: Int,
    val tracksStarted: Int,
    val date: Long,
    val data: String,
    val lessOften: Boolean,
    val dontLetEmGoo: Boolean
)
