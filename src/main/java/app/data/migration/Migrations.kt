/*
 * Builds one Room migration per version step; for every table it names, each one runs the
 * statement that AppDatabaseOpenDelegate.createTable returns. A version-1 database needs all three
 * steps, first to third, to reach 4.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import schema.AppDatabaseOpenDelegate

/**
 * The steps from schema version 1 (songdb and product_db) to 4. Each version added tables, in the
 * order AppDatabase names its tables; the rows already stored stay.
 */
object Migrations {
    val firstMigration = addTables(1, 2, "notification_db")
    val secondMigration = addTables(2, 3, "dailyQuoteDb")
    val thirdMigration = addTables(3, 4, "challengedb", "challengeFiledb")

    private fun addTables(from: Int, to: Int, vararg tables: String) = object : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            tables.forEach { db.execSQL(AppDatabaseOpenDelegate.createTable(it)) }
        }
    }
}
