package deeplink

/**
 * The action links the home screen opens. A link names its action as its whole query, as in
 * `https://www.deeplinks.example/?library` (the form an AppsFlyer deep link value takes too).
 */
enum class DeepLink(val query: String) {
    HOME("home"),
    SUBSCRIBE("subscribe"),
    LIBRARY("library"),
    SEARCH("search"),
    RATING("rating"),
    SHARE("share"),
    PAYWALL("paywall"),
    PROFILE("profile"),
    HISTORY("history"),
    SETTINGS("settings"),
    PROMO_MONTHLY("promo_monthly"),
    PROMO_ANNUAL("promo_annual"),
}
