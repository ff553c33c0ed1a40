package account

import app.data.TokensHolder

/** Whether a user is signed in: the stored session holds a token. */
fun isSignedIn(session: TokensHolder): Boolean = app.auth.isLoggedIn(session)
