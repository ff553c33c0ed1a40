/*
 * Auth event that carries a Google sign-in account as its only payload.
 */
package auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class GoogleSignInEvent(val googleSignInAccount: GoogleSignInAccount) : AuthEvent()
