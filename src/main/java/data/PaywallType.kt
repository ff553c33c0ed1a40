/*
 * Lists the paywall variants, each matched by its lowercase string key.
 */
package data

/** The paywall variant Remote Config picks under "subscription", by its [key]. */
enum class PaywallType(val key: String) {
    Subscription("subscription"),
    Testimonials("testimonials"),
}
