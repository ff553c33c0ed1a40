package com.torvitor.android.data.source.local.database

import androidx.room.RoomDatabase
import firstlaunch.FirstLaunchDao
import app.data.local.DatabaseHolder
import notification2.NotificationDao
import app.product.ProductFileDao

/**
 * Each abstract DAO property is filled by the generated subclass with one lazily created instance.
 */
abstract class AppDatabase: RoomDatabase() {

    abstract val productDao: DatabaseHolder

    abstract val songDao: FirstLaunchDao

    abstract val notificationDao: NotificationDao

    abstract val productFileDao: ProductFileDao

}
