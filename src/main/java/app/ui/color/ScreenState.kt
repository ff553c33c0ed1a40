package app.ui.color

/**
 * The loading state of a screen; its three values are [ColorStateVariant.primary] (idle),
 * [ColorStateVariant.secondary] (loading) and [ColorStateVariant.tertiary] (done).
 */
abstract class ScreenState
