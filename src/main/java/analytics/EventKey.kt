/*
 * Holds a single key, file_name, sent verbatim as the property name.
 */
package analytics

/** Property names of the CleverTap events; an entry's name is the property sent. */
@Suppress("EnumEntryName")
enum class EventKey {
    file_name,
}
