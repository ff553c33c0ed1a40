package s5

// The app's own field types under the decompiled code's invented names.

/** A form field's value that fails its check. */
typealias ValidationError = validation.ValidationError
