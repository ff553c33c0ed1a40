package app.state

/** The outcome of a sign-in flow, as the sign-in screens hand it on ([ResultWrapper] and kin). */
abstract class ResultBase
