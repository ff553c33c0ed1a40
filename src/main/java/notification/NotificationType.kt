/*
 * Lists the in-app notification kinds, each with a stored order.
 */
package notification

/**
 * The kinds of in-app notification; the stored row keeps the ordinal as its key and [order] beside
 * it. Rate comes before Subscribe, so the selector offers rating first when both may show.
 */
enum class NotificationType(val order: Int) {
    /**
     * Each order equals its entry's ordinal, 0 to 4, so reordering entries would shift both.
     */
    None(0),
    DailyQuote(1),
    DailySettings(2),
    Rate(3),
    Subscribe(4),
}
