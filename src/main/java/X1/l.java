/*
 * Holds SharedPreferencesMigration's all-keys set, the same constant that W1.e_2.a reads.
 */
package X1;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;

import java.util.Set;

/** MIGRATE_ALL_KEYS under the decompiled code's invented name (internal to Kotlin callers; see X1/Aliases.kt). */
public final class l {
    private l() {
    }

    public static final Set<String> a = SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
}
