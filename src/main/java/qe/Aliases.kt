package qe

// The app's own field types under the decompiled code's invented names.

/** The result of checking a form field's value. */
typealias TextFieldValue = validation.ValidationResult

/** What asks a field for the keyboard's focus. */
typealias f_2 = androidx.compose.ui.focus.FocusRequester
