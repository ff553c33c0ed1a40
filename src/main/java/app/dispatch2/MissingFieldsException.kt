/*
 * Error that carries the names of the missing fields with a message and cause.
 */
package app.dispatch2

import java.util.ArrayList

class MissingFieldsException(
    missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?,
) : FieldError(message, cause) {
    val missingFields: List<String> = missingFields
}
