/*
 * Six required webinar properties; WebinarSerializer stores imageUrl under the key image_url.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = WebinarSerializer::class)
data class Webinar(
    val id: Int,
    val imageUrl: String,
    val link: String,
    val available: Int,
    val title: String,
    val date: Long
)
