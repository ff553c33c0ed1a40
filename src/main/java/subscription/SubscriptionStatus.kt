package subscription

/** Where a newsletter sign-up stands. */
enum class SubscriptionStatus {
    /** Nothing submitted yet. */
    Initial,

    /** The address submitted is not a well-formed e-mail; nothing was sent. */
    Invalid,

    /** The address was signed up. */
    Subscribed,

    /** Sending the sign-up failed. */
    Failed,
}
