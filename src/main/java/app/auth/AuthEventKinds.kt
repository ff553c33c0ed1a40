package app.auth

/** The sign-in screen's events under the names EventActionLambda kinds 14 to 16 send. */
object AuthEvent {
    /** The forgot-password link: the password reset opens. */
    @JvmField val FORGOT_PASSWORD = AuthSimpleEvent.NAVIGATE

    /** The form put off. */
    @JvmField val ON_DISMISS = auth.AuthEvent.Dismiss

    /** The sign-up link: the registration dialog opens. */
    @JvmField val NAV2 = AuthSimpleEvent.SHOW_DIALOG
}
