package app.data.local;

import app.cache.Flags;

import com.torvitor.android.data.source.local.database.AppDatabase;

/**
 * Builds the dao from the same database it stores, so both fields always refer to one database.
 */
public final class DatabaseHolder {
    public final Flags database;
    public final ComposeUiHelpers dao;

    public DatabaseHolder(AppDatabase database) {
        this.database = database;
        final ComposeUiHelpers composeUiHelpers = new ComposeUiHelpers(database,0);
        this.dao = composeUiHelpers;
    }
}
