/*
 * Models a form field as an immutable value paired with its validation result. Updating a field
 * means making a new copy, and a field that has never been checked counts as passing.
 */
package app.compose

import validation.ValidationOk
import validation.ValidationResult

/** One form field: the value typed and the result of its last check (passing until checked). */
data class FieldState<T>(
    val value: T,
    val validation: ValidationResult = ValidationOk,
) {
    companion object {
        /** The field holding [value] with the result of checking it. */
        fun <T> create(value: T, validation: ValidationResult): FieldState<T> = FieldState(value, validation)
    }
}

/** An empty text field, not yet checked. */
fun FieldState(): FieldState<String> = FieldState("")
