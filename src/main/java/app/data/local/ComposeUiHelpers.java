/*
 * Room insertion adapter for the daily-quote table: Room compiles the statement from createQuery
 * and calls bind for each entity before running it.
 */
package app.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts dailyQuoteDb rows; a row with the id of a stored one replaces it. Kind 0 is the only
 * kind the tree builds.
 */
public final class ComposeUiHelpers extends EntityInsertionAdapter<DailyQuoteEntry> {

    public ComposeUiHelpers(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `dailyQuoteDb` (`timeInMillis`,`position`,`id`) VALUES (?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, DailyQuoteEntry entity) {
        // Indexes start at 1 and must follow the column list's order; swapping two would silently
        // store values in the wrong columns.
        statement.bindLong(1, entity.timeInMillis);
        statement.bindLong(2, entity.position);
        statement.bindLong(3, entity.id);
    }
}
