/*
 * Turns one DataStore read state into its effect on a collector. A data state emits its value
 * downstream, a read-error state throws, and the uninitialized and final states raise an
 * IllegalStateException through error().
 */
package app.layout

import kotlinx.coroutines.flow.FlowCollector

// SettingsMapper's kind 18, moved here with its lines unchanged: the collector of DataStore's own
// read state (T1.k0_2: its data, read-error, uninitialized and final states), which is internal to
// androidx.datastore and no public API gives, so this file stays out of the build (reason 2);
// datastore-preferences 1.1.1 on the build reads its state itself.
internal suspend fun dataStoreStateKind(mapF: FlowCollector<Any?>, value: Any?): Unit = when (18) {
            18 -> {
                // The cast throws ClassCastException when value is not a T1.k0_2, so only
                // DataStore states may be passed in.
                val s = value as T1.k0_2<*>
                // A failure state rethrows its stored exception. Only the e_2 state emits a value.
                when (s) {
                    is T1.b0_2 -> throw s.b
                    is T1.Z_2, is T1.o0_2 -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is T1.e_2 ->mapF.emit(s.b)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> Unit
}
