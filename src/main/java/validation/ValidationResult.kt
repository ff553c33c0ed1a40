package validation

/** The outcome of checking one form field: [ValidationOk], or a [ValidationError] with the text to show. */
sealed class ValidationResult

/** The field's value fails its check; [messageRes] is the string resource that says why. */
data class ValidationError(val messageRes: Int) : ValidationResult()

/** The field's value passes its check. */
object ValidationOk : ValidationResult()
