/*
 * Holds the set that makes SharedPreferencesMigration copy every key; it is read once at class
 * initialisation.
 */
package W1;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;

import java.util.Set;

/** The keys the preferences migration takes over: all of them (MIGRATE_ALL_KEYS, internal to Kotlin callers). */
public final class e_2 {
    private e_2() {
    }

    public static final Set<String> a = SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
}
