/*
 * Holds a single language tag string, which LanguageTagHolderSerializer reads and writes under the
 * key "locale".
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = LanguageTagHolderSerializer::class)
data class LanguageTagHolder(
    var tag: String = ""
)
