package app.analytics

import app.api.UserApi

/**
 * Every load returns only the response's data field, and the update calls discard whatever the
 * server sends back.
 */
class UserSessionHandler(private val userApi: UserApi) {

    suspend fun loadUser() = userApi.getUser().data

    suspend fun loadUserSettings() = userApi.getStorageInfo().data

    suspend fun loadUserPreferences() = userApi.getUserCategories().data

    suspend fun updateUserName(name: String) {
        userApi.sendUserName(name)
    }

    suspend fun updateUserEmail(email: String) {
        userApi.sendUserEmail(email)
    }
}
