/*
 * Turns a flow of untyped values into a flow of derived values. MappedFlow collects its source
 * afresh on each collection and emits one result per source value, chosen by kind. An unknown kind
 * throws only when the first source value arrives, so an empty source never throws.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.settings.store.toTokensHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether the in-app rating was asked for (UserPreferences' is_rate_us_shown). */
val rateUsShown = booleanPreferencesKey("is_rate_us_shown")

/**
 * [source]'s values mapped by [kind]: 9 the stored preferences' rating flag (false until set),
 * 13 their session's tokens.
 */
class MappedFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                // A value that is not Preferences fails this cast with ClassCastException and ends
                // the collection.
                9 -> collector.emit((value as Preferences)[rateUsShown] ?: false)
                13 -> collector.emit((value as Preferences).toTokensHolder())
                else -> throw IllegalArgumentException("MappedFlow has no kind $kind")
            }
        }
    }
}
