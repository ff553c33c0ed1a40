/*
 * Form-field checks that return ValidationOk, or a ValidationError carrying the string resource of
 * the message. Lengths count UTF-16 chars, so "ab" passes the name check and a seven-char password
 * fails.
 */
package util

import android.util.Patterns
import com.torvitor.android.R
import validation.ValidationError
import validation.ValidationOk
import validation.ValidationResult

/** An email address: empty or malformed text fails. */
fun String.checkNotEmpty(): ValidationResult =
    if (!Patterns.EMAIL_ADDRESS.matcher(this).matches()) ValidationError(R.string.email_invalid) else ValidationOk

/** A password: fewer than eight characters fail. */
fun String.checkLongEnough(): ValidationResult =
    if (length < 8) ValidationError(R.string.password_too_short) else ValidationOk

/** A first name: fewer than two characters fail. */
fun String.checkFirstName(): ValidationResult =
    if (length < 2) ValidationError(R.string.error_first_name) else ValidationOk

/**
 * Compares against the ValidationOk object, so any ValidationError counts as invalid.
 */
val ValidationResult.isValid: Boolean
    get() = this == ValidationOk
