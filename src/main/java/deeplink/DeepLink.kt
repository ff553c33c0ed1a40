/*
 * Pairs each home-screen action with the query text a link carries for it. Declaration order sets
 * the ordinals that the switch map indexes, so reordering or inserting constants changes which
 * case a link reaches.
 */
package deeplink

/**
 * The action links the home screen opens. A link names its action as its whole query, as in
 * `https://www.deeplinks.example/?library` (the form an AppsFlyer deep link value takes too).
 * app.home.ResultTypeMapping is the switch map of DeepLinkHandler's `when` over these twelve (its
 * `ResultType`): HOME, the when's first case, is ordinal 1 and SUBSCRIBE ordinal 0.
 */
enum class DeepLink(val query: String) {
    SUBSCRIBE("subscribe"),
    HOME("home"),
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
