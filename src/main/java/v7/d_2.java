/*
 * Lets Java run DataStore's suspending edit on preferences by passing the coroutine continuation
 * explicitly.
 */
package v7;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** DataStore's preference helpers under the decompiled code's invented name. */
public final class d_2 {
    private d_2() {
    }

    /** dataStore.edit(transform), the suspending call made with the caller's continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object y(DataStore dataStore, Function2 transform, Continuation continuation) {
        // The raw DataStore is cast unchecked to preferences. The returned Object is either the
        // result or the coroutine suspension marker, which the caller must pass on.
        return PreferencesKt.edit((DataStore<Preferences>) dataStore, transform, continuation);
    }
}
