/*
 * Serializable request body carrying one email, with default status and type.
 */
package app.analytics

import kotlinx.serialization.Serializable

@Serializable
data class EmailDataRequest(
    val value: String,        // сам email
    val status: String = "Resubscribe",
    val type: String = "email",

    )
