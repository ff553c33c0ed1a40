package app.settings

import app.main.MainRoute
import app.main.Route
import app.main.SideRoute
import com.torvitor.android.R

/** The items of the settings list: each opens its route, but restoring purchases and logging out run here. */
enum class SettingsViewAction(val label: Int, val route: Route?) {
    EditProfile(R.string.settings_edit_profile, MainRoute.EDIT_PROFILE),
    ChangePassword(R.string.settings_change_password, MainRoute.CHANGE_PASSWORD),
    Language(R.string.settings_language, MainRoute.LANGUAGE),
    Theme(R.string.settings_theme, MainRoute.CHANGE_THEME),
    Notifications(R.string.settings_notifications, MainRoute.NOTIFICATIONS),
    ManageSubscription(R.string.settings_manage_subscription, MainRoute("manage_subscription")),
    HowWeStoreData(R.string.settings_how_we_store_data, MainRoute.HOW_WE_STORE_DATA),
    Faq(R.string.settings_faq, MainRoute.FAQ),
    Support(R.string.settings_support, SideRoute.SUPPORT),
    RestorePurchases(R.string.settings_restore_purchases, null),
    Logout(R.string.settings_logout, null),
}
