package scopes

/**
 * The content of a button (app.compose.ButtonVariantContent): a composable lambda of the button's
 * scope, invoked with the scope, the composer and the changed flags.
 */
interface ScopedContent : Function3<Any?, Any?, Any?, Any?>
