/*
 * Exposes the profile, subscription, home block, name, email and password calls of UserService.
 * Each fetch returns the response's data, and updates pass their fields straight through.
 */
package app.analytics

import app.api.UserService as UserApi
import app.request.RequestChangePassword

class UserSessionHandler(private val userApi: UserApi) {

    suspend fun loadUser() = userApi.getProfile().data

    suspend fun loadUserSettings() = userApi.getSubscription().data

    suspend fun loadUserPreferences() = userApi.getHomeBlocks().data

    /**
     * Passes name unchanged to changeAppsFlyer and returns nothing, as updateUserEmail does with
     * changeCleverTap.
     */
    suspend fun updateUserName(name: String) {
        userApi.changeAppsFlyer(name)
    }

    suspend fun updateUserEmail(email: String) {
        userApi.changeCleverTap(email)
    }

    /**
     * Both passwords go into one RequestChangePassword, old first, with no local check on them.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) {
        userApi.changePassword(RequestChangePassword(oldPassword, newPassword))
    }

    /** The user endpoints, for the calls this handler has no method of its own for. */
    val api: UserApi
        get() = userApi
}
