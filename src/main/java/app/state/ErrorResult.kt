package app.state

/** A sign-in flow that failed, with its [message] where it gave one (declared nowhere; written from addtoplaylist.state.ComposeEventLambda kind 7). */
class ErrorResult(val message: String?) : ResultBase()
