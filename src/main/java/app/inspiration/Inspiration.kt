/*
 * Holds one quote as a JSON-serializable value, stored by the widget's data store.
 */
package app.inspiration

import kotlinx.serialization.Serializable

@Serializable
data class Inspiration(val quote: String)
