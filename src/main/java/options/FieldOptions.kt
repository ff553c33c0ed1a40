package options

/** How a text field's keyboard behaves (Compose's KeyboardOptions). */
typealias FieldOptions = androidx.compose.foundation.text.KeyboardOptions
