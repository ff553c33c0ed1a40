/*
 * Room's open helper calls these hooks on AppDatabase's file: createAllTables for a new database,
 * dropAllTables when a migration is destructive, then onCreate and onOpen, and onValidateSchema to
 * check the tables on disk. TABLES is the one description of every table. It is used both to write
 * each CREATE statement and to build the expected schema, so changing a column there changes both
 * at once. The 4 passed to the delegate is the schema version the helper checks against.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torvitor.android.data.source.local.database.AppDatabase

/**
 * Creates, drops and validates AppDatabase's tables (schema version 4) for Room's open helper.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase) : RoomOpenHelper.Delegate(4) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Tables are created in TABLES' insertion order; IF NOT EXISTS leaves any table that
        // already exists untouched.
        TABLES.keys.forEach { db.execSQL(createTable(it)) }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The single row with id 42 holds the identity hash that Room's open helper reads back on
        // later opens. INSERT OR REPLACE overwrites that row rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72043be8ddec20e3e7742cc52e288229')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the tables listed in TABLES are dropped; room_master_table stays.
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        // The callbacks learn of the destructive migration only after every table is gone.
        database.callbacks().forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks().forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    // Each table must have exactly the columns below, with their types, NOT NULL and keys.
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((name, columns) in TABLES) {
            // Each expected column has a null default value, and the foreign-key and index sets
            // are empty, so the expected table has none of them.
            val expected = TableInfo(name, columns.associate {
                it.name to TableInfo.Column(it.name, it.type, it.notNull, it.primaryKeyPosition, null,
                    TableInfo.CREATED_FROM_ENTITY)
            }, HashSet(), HashSet())
            val found = TableInfo.read(db, name)
            // The first table that differs ends the check. Its message prints both descriptions so
            // the mismatching column can be found.
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "$name.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * notNull defaults to true. A primaryKeyPosition of 0 keeps a column out of the key; positions
     * from 1 upward give the order of the columns in a compound key.
     */
    class Column(val name: String, val type: String, val notNull: Boolean = true, val primaryKeyPosition: Int = 0)

    /**
     * Every table here has exactly one column with a positive key position, and createTable always
     * writes a PRIMARY KEY clause, so each table must keep at least one key column. The only
     * column that may hold null is product_db's image_url.
     */
    companion object {
        // The columns of each table, from its entity: FirstLaunchEntity, ProductFileDb,
        // NotificationDb, DailyQuoteEntry. The two challenge tables have no entity in the app, so
        // they hold only their key.
        val TABLES = linkedMapOf(
            "songdb" to listOf(Column("isFirstLaunch", "INTEGER"), Column("id", "INTEGER", primaryKeyPosition = 1)),
            "product_db" to listOf(
                Column("id", "INTEGER", primaryKeyPosition = 1), Column("locale", "TEXT"), Column("filename", "TEXT"),
                Column("original_filename", "TEXT"), Column("title", "TEXT"), Column("description", "TEXT"),
                Column("duration", "TEXT"), Column("type_id", "INTEGER"), Column("image_url", "TEXT", false),
                Column("product_id", "INTEGER"), Column("filePath", "TEXT"), Column("subscription_only", "INTEGER"),
                Column("available", "INTEGER"), Column("media_type", "INTEGER"), Column("downloadState", "INTEGER"),
                Column("downloadCategoryId", "INTEGER"), Column("downloadCategoryName", "TEXT"),
                Column("downloadCategoryImageUrl", "TEXT")
            ),
            "notification_db" to listOf(
                Column("notificationType", "INTEGER", primaryKeyPosition = 1), Column("order", "INTEGER"),
                Column("showsCount", "INTEGER"), Column("tracksStarted", "INTEGER"), Column("date", "INTEGER"),
                Column("data", "TEXT"), Column("lessOften", "INTEGER"), Column("dontLetEmGoo", "INTEGER")
            ),
            "dailyQuoteDb" to listOf(
                Column("timeInMillis", "INTEGER"), Column("position", "INTEGER"),
                Column("id", "INTEGER", primaryKeyPosition = 1)
            ),
            "challengedb" to listOf(Column("id", "INTEGER", primaryKeyPosition = 1)),
            "challengeFiledb" to listOf(Column("id", "INTEGER", primaryKeyPosition = 1))
        )

        fun createTable(name: String): String {
            // getValue throws NoSuchElementException for a name that is not in TABLES.
            val columns = TABLES.getValue(name)
            // For challengedb this gives CREATE TABLE IF NOT EXISTS `challengedb` (`id` INTEGER
            // NOT NULL, PRIMARY KEY(`id`)). The backticks let a column named order, a SQL keyword,
            // pass.
            return "CREATE TABLE IF NOT EXISTS `$name` (" + columns.joinToString(", ") {
                "`${it.name}` ${it.type}" + if (it.notNull) " NOT NULL" else ""
            } + ", PRIMARY KEY(" + columns.filter { it.primaryKeyPosition > 0 }.sortedBy { it.primaryKeyPosition }
                .joinToString(",") { "`${it.name}`" } + "))"
        }
    }
}
