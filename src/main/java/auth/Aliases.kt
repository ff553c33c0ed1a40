package auth

// The sign-in events under the names app.compose.FocusAndResultHandler gives them.

/** Sign in with this identity (the email) and credential (the password). */
typealias AuthCredentials = EmailLoginEvent

/** A sign-in request nothing handles: the form is put off. */
typealias AuthUnknown = AuthEvent.Dismiss

/** What auth.AuthEventHandler hands on when no provider is pending: the form is put off. */
typealias PlayerTrackAction = AuthEvent.Dismiss
