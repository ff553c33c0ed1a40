package options

/**
 * The options a list offers, each a row (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kind 17, which lists every value): a guess of which, the
 * app's theme choice, as nothing in the tree names them.
 */
enum class Option {
    System,
    Light,
    Dark,
}

/** The options screen's state: the [selected] option (declared nowhere; written from ComposeEventLambda kind 17). */
data class OptionsViewState(val selected: Option = Option.System)
