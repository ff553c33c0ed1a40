/*
 * Declares a Room database over four entity types at schema version 4 and exposes its four DAOs
 * both as abstract properties and as getter functions. It also lets the open delegate finish an
 * open: onOpened stores the connection, starts invalidation tracking and then runs each registered
 * open callback.
 */
package com.torvitor.android.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.analytics.FirstLaunchEntity
import app.data.local.DailyQuoteEntry
import app.product.ProductFileDb
import notification2.NotificationDb
import firstlaunch.FirstLaunchDao
import app.data.local.DatabaseHolder
import notification2.NotificationDao
import app.product.ProductFileDao

/**
 * With exportSchema false, no schema file is written at build time.
 */
@Database(entities = [FirstLaunchEntity::class, ProductFileDb::class, NotificationDb::class, DailyQuoteEntry::class],
        version = 4, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract val productDao: DatabaseHolder

    abstract val songDao: FirstLaunchDao

    abstract val notificationDao: NotificationDao

    abstract val productFileDao: ProductFileDao

    fun productFileDao() = productFileDao

    fun dailyQuoteDao() = productDao

    fun firstLaunchDao() = songDao

    fun notificationDao() = notificationDao

    // Room's open hooks, for the open delegate, which is no subclass and so can't reach them.
    fun callbacks(): List<Callback> = mCallbacks ?: emptyList()

    /**
     * The connection is stored before tracking starts and before the callbacks run.
     */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        callbacks().forEach { it.onOpen(db) }
    }
}
