package app.auth

import app.data.TokensHolder

/** A user is signed in while the session holds an access token. */
fun isLoggedIn(tokensHolder: TokensHolder): Boolean = tokensHolder.token.isNotEmpty()

/** The same check as [isLoggedIn], on the holder itself. */
fun TokensHolder.isAuthorized(): Boolean = isLoggedIn(this)
