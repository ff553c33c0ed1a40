/*
 * Auth event that carries a single text message as its payload.
 */
package auth

class MessageEvent(val message: String) : AuthEvent()
