/*
 * Each screen's value is the same text as its constant's name, so events carry HOME, SOS and so
 * on.
 */
package app.analytics.model

/** Screens reported to analytics, by the name the analytics events carry. */
enum class ScreenName(val value: String) {
    HOME("HOME"),
    ONBOARDING("ONBOARDING"),
    CHALLENGES("CHALLENGES"),
    MASTERCLASS("MASTERCLASS"),
    RELAX("RELAX"),
    SOS("SOS"),
}
