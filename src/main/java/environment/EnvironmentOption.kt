package environment

/**
 * A server the app can be pointed at (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kind 10, which sets the register screen's base address to
 * the chosen one's [address]).
 */
class EnvironmentOption(val address: String)
