/*
 * Wraps FirstLaunchDao: reports true when no record exists yet, otherwise returns the stored flag,
 * and inserts new records.
 */
package app.analytics

import firstlaunch.FirstLaunchDao

class FirstLaunchRepository(private val firstLaunchDao: FirstLaunchDao) {

    suspend fun isFirstLaunch(): Boolean {
        val firstLaunch = firstLaunchDao.getFirstLaunch()
        return firstLaunch?.isFirstLaunch ?: true
    }

    suspend fun insert(firstLaunch: FirstLaunchEntity) = firstLaunchDao.insert(firstLaunch)
}
