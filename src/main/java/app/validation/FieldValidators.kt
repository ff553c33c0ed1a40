package app.validation

import validation.ValidationOk
import validation.ValidationResult

/** What a field holds as it is typed: passing until the form checks it (the registration fields). */
val DefaultFieldValidator: ValidationResult get() = ValidationOk
