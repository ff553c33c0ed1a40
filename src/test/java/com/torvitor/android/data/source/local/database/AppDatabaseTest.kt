/*
 * Opens the app's Room database with its three migrations and checks both a fresh database and an
 * upgrade from a version 1 file. The first test writes and reads through the first-launch,
 * notification and product-file DAOs. It inserts the product row with raw SQL in product_db's
 * column order. The second test builds a version 1 file by hand with plain SQLiteDatabase and then
 * opens it through Room, so the migrations run. It checks that the old first-launch row survives
 * and that the daily quote DAO works afterwards.
 */
package com.torvitor.android.data.source.local.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirstLaunchEntity
import app.analytics.FirstLaunchRepository
import app.analytics.ProductFileRepository
import app.data.local.DailyQuoteEntry
import app.data.migration.Migrations
import kotlinx.coroutines.runBlocking
import notification2.NotificationDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database as ProviderFactory id 15 opens it, through the given AppDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Migrations are listed newest first; Room chooses them by their start and end versions, not
     * by their order in the list.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "daredb")
        .addMigrations(Migrations.thirdMigration, Migrations.secondMigration, Migrations.firstMigration)
        .build()

    @Test
    fun daosStoreAndReadRows() = runBlocking {
        val database = open()
        val firstLaunch = FirstLaunchRepository(database.firstLaunchDao())
        // An empty first-launch table counts as a first launch.
        assertTrue(firstLaunch.isFirstLaunch())
        firstLaunch.insert(FirstLaunchEntity(false, 0L))
        assertFalse(firstLaunch.isFirstLaunch())

        // A notification type has one row: storing it again replaces the earlier record.
        val notifications = database.notificationDao()
        notifications.insert(NotificationDb(3, 1, 0, 2, 1000L, "", false, false))
        notifications.insert(NotificationDb(3, 1, 1, 0, 2000L, "", true, false))
        assertEquals(listOf(NotificationDb(3, 1, 1, 0, 2000L, "", true, false)), notifications.getAll())

        // Eighteen values in the table's column order, with null for image_url. They are written
        // through the open helper, so no DAO insert is involved.
        database.openHelper.writableDatabase.execSQL("INSERT INTO product_db VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf(7L, "en", "7.mp3", "breathe.mp3", "Breathe", "d", "120", 1, null, 3L, "/files/7.mp3", 0, 1, 0, 2, 5, "Calm", ""))
        val products = ProductFileRepository(database.productFileDao())
        val stored = products.getProductFileById(7L)!!
        assertEquals("/files/7.mp3", stored.filePath)
        assertNull(stored.image_url)
        assertEquals(listOf(stored), products.getAllProductFiles())
        // Deleting by the entity removes the row, so the lookup by id afterwards gives null.
        products.deleteProductContent(stored)
        assertNull(products.getProductFileById(7L))
        database.close()
    }

    @Test
    fun version1FileIsMigratedAndKeepsItsRows() = runBlocking {
        // Creates the file at the path Room uses for "daredb", so that open() finds it already
        // there. The parent directory may not exist yet in a fresh test app.
        val file = context.getDatabasePath("daredb").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // In version 1, songdb holds the first-launch flag. The row (0, 0) comes back after
            // migration as FirstLaunchEntity(false, 0L).
            execSQL("CREATE TABLE `songdb` (`isFirstLaunch` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `product_db` (`id` INTEGER NOT NULL, `locale` TEXT NOT NULL, `filename` TEXT NOT NULL, " +
                "`original_filename` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, " +
                "`duration` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `image_url` TEXT, `product_id` INTEGER NOT NULL, " +
                "`filePath` TEXT NOT NULL, `subscription_only` INTEGER NOT NULL, `available` INTEGER NOT NULL, " +
                "`media_type` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `downloadCategoryId` INTEGER NOT NULL, " +
                "`downloadCategoryName` TEXT NOT NULL, `downloadCategoryImageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO songdb VALUES (0, 0)")
            // Stamping the file as version 1 is what makes Room run the migrations from 1 when it
            // opens the file.
            version = 1
            close()
        }
        val database = open()
        assertEquals(FirstLaunchEntity(false, 0L), database.firstLaunchDao().getFirstLaunch())
        // The version 1 schema has no daily quote table, so this write and read only work once the
        // migrations have created one.
        database.dailyQuoteDao().saveIndex(DailyQuoteEntry(2, 0, 5L))
        assertEquals(DailyQuoteEntry(2, 0, 5L), database.dailyQuoteDao().getQuoteEntry())
        database.close()
    }
}
