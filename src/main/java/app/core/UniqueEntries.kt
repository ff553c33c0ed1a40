/*
 * Keeps entries in their input order and requires each key to appear at most once.
 */
package app.core

import java.util.ArrayList

class UniqueEntries(vararg entries: Entry) {
    /**
     * groupBy keeps keys in first-seen order, so keys a, b, a give a group for a of size 2, and
     * the require throws.
     */
    val values: List<Entry> = ArrayList(
        entries.groupBy { it.key }.flatMap { (key, value) ->
            require(value.size == 1) {
                "'$key' must be unique. Actual [ [${value.joinToString()}]"
            }
            value
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueEntries) return false

        if (values != other.values) return false

        return true
    }

    override fun hashCode() = values.hashCode()
}
