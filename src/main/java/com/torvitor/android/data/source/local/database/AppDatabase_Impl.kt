/*
 * A concrete Room database that builds the SQLite open helper, tracks table changes and creates
 * each DAO lazily. createOpenHelper wraps the open delegate in a RoomOpenHelper and passes it to
 * the configured helper factory. The invalidation tracker watches six tables, and clearAllTables
 * empties the same six in one transaction. Each DAO getter uses double-checked locking on the
 * database instance, so concurrent callers share one DAO.
 */
package com.torvitor.android.data.source.local.database

import firstlaunch.FirstLaunchDao
import app.data.local.DatabaseHolder
import notification2.NotificationDao
import app.product.ProductFileDao
import schema.AppDatabaseOpenDelegate

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Collections

@Suppress("UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var _songDao: FirstLaunchDao? = null

    @Volatile
    private var _productDao: DatabaseHolder? = null

    @Volatile
    private var _productFileDao: ProductFileDao? = null

    @Volatile
    private var _notificationDao: NotificationDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings are identity hashes that RoomOpenHelper checks against the value stored
        // in the database file when it opens.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
                AppDatabaseOpenDelegate(this), "72043be8ddec20e3e7742cc52e288229",
                "88a07a9b83bb63e4be59d5f28f395095")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(_openCallback)
                        .build()
        // The factory from the builder's configuration creates the actual helper, so the SQLite
        // implementation is chosen there.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, so both maps are empty.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Observers can be notified only about the tables named here.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "songdb", "product_db",
                "notification_db", "dailyQuoteDb", "challengedb", "challengeFiledb")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes below block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All six deletes commit together or not at all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `songdb`")
            _db.execSQL("DELETE FROM `product_db`")
            _db.execSQL("DELETE FROM `notification_db`")
            _db.execSQL("DELETE FROM `dailyQuoteDb`")
            _db.execSQL("DELETE FROM `challengedb`")
            _db.execSQL("DELETE FROM `challengeFiledb`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only outside a
            // transaction, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // No DAO needs type converters, so each one maps to an empty list.
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[FirstLaunchDao::class.java] = Collections.emptyList()
        _typeConvertersMap[DatabaseHolder::class.java] = Collections.emptyList()
        _typeConvertersMap[ProductFileDao::class.java] = Collections.emptyList()
        _typeConvertersMap[NotificationDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No auto-migrations are declared, so this method and getAutoMigrations return empty
        // collections.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList()
        return _autoMigrations
    }

    public override val productDao: DatabaseHolder
        get() {
            // Fast path: once the DAO exists, it is returned without taking the lock.
            if (_productDao != null) {
                return _productDao!!
            }
            // The field is checked again under the lock, so two threads that both pass the first
            // check still create only one DAO.
            synchronized(this) {
                if (_productDao == null) {
                    _productDao = DatabaseHolder(this)
                }
                return _productDao!!
            }
        }

    /**
     * The same double-checked creation as productDao, for the FirstLaunchDao.
     */
    public override val songDao: FirstLaunchDao
        get() {
            if (_songDao != null) {
                return _songDao!!
            }
            synchronized(this) {
                if (_songDao == null) {
                    _songDao = FirstLaunchDao(this)
                }
                return _songDao!!
            }
        }

    /**
     * The same double-checked creation, for the NotificationDao.
     */
    public override val notificationDao: NotificationDao
        get() {
            if (_notificationDao != null) {
                return _notificationDao!!
            }
            synchronized(this) {
                if (_notificationDao == null) {
                    _notificationDao = NotificationDao(this)
                }
                return _notificationDao!!
            }
        }

    /**
     * The same double-checked creation, for the ProductFileDao.
     */
    public override val productFileDao: ProductFileDao
        get() {
            if (_productFileDao != null) {
                return _productFileDao!!
            }
            synchronized(this) {
                if (_productFileDao == null) {
                    _productFileDao = ProductFileDao(this)
                }
                return _productFileDao!!
            }
        }
}
