/*
 * Exposes three sign-in choices as fields for Java callers, with Email backed by
 * registration.AuthProvider.None.
 */
package app.signin

/** The sign-in providers as EventActionLambda kinds 17 to 19 send them ([registration.AuthProvider]; the email form starts no provider). */
object AuthProvider {
    @JvmField val Facebook = registration.AuthProvider.Facebook
    @JvmField val Google = registration.AuthProvider.Google
    @JvmField val Email = registration.AuthProvider.None
}
