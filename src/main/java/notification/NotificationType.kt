package notification

/**
 * The kinds of in-app notification. The constant's position is what notification_db keeps as the
 * type, so new kinds go at the end; [order] is stored beside it.
 */
enum class NotificationType(val order: Int) {
    None(0),
    DailyQuote(1),
    DailySettings(2),
    Rate(3),
    Subscribe(4),
}
