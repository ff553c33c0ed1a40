/*
 * Lists the settings items in display order, each with a label string id, a route and an icon
 * drawable id. A tap on a routed item opens that route. RestorePurchases and Logout carry a null
 * route, so the tap handler has to test for null before navigating.
 */
package app.settings

import app.main.MainRoute
import app.main.Route
import app.main.SideRoute
import com.torvitor.android.R

/** The items of the settings list (its label and icon): each opens its route, but restoring purchases and logging out run here. */
enum class SettingsViewAction(val label: Int, val route: Route?, val icon: Int) {
    EditProfile(R.string.settings_edit_profile, MainRoute.EDIT_PROFILE, R.drawable.ic_custom_category),
    ChangePassword(R.string.settings_change_password, MainRoute.CHANGE_PASSWORD, R.drawable.ic_lock),
    Language(R.string.settings_language, MainRoute.LANGUAGE, R.drawable.ic_info_dot),
    Theme(R.string.settings_theme, MainRoute.CHANGE_THEME, R.drawable.ic_sparkle),
    Notifications(R.string.settings_notifications, MainRoute.NOTIFICATIONS, R.drawable.ic_calendar),
    /**
     * This route alone is built here from a literal name instead of being read from a MainRoute
     * constant.
     */
    ManageSubscription(R.string.settings_manage_subscription, MainRoute("manage_subscription"), R.drawable.ic_crown),
    HowWeStoreData(R.string.settings_how_we_store_data, MainRoute.HOW_WE_STORE_DATA, R.drawable.ic_folder),
    Faq(R.string.settings_faq, MainRoute.FAQ, R.drawable.ic_info_dot),
    Support(R.string.settings_support, SideRoute.SUPPORT, R.drawable.ic_share),
    RestorePurchases(R.string.settings_restore_purchases, null, R.drawable.ic_download),
    Logout(R.string.settings_logout, null, R.drawable.ic_close),
}
