/*
 * Aliases the theme option and theme state types under the option names.
 */
package options

// The options that addtoplaylist.state.ComposeEventLambda kind 17 lists, under its names: the app's
// themes, and the theme screen's state (its chosen theme).

typealias Option = theme.ThemeOption

typealias OptionsViewState = theme.ThemeState
