package W1

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

// Invented names of the decompiled code for SharedPreferencesMigration (see X1/Aliases.kt).

/**
 * SharedPreferencesMigration(context, name, keysToMigrate) with its should-run check and copy
 * ([shouldRunMigration], [migrate]), which the library builds itself from the keys. The shared
 * preferences are the app's default ones, named after its package as Android names them.
 */
fun d_2(context: Context, keysToMigrate: Set<String>, shouldRunMigration: X1.k_2, migrate: X1.j_2): SharedPreferencesMigration<Preferences> =
    androidx.datastore.preferences.SharedPreferencesMigration(context, context.packageName + "_preferences", keysToMigrate)
