/*
 * Two layout choices that carry no data, so they compare by identity.
 */
package app.config

/** How the paywall lists its plans: multi-device plans apart, or all plans in one list. */
enum class PlanVariant {
    SEPARATE,
    COMBINED,
}
