package login

/** The result of a Facebook sign-in as the app sends it on (the user's Facebook id, email and names). */
typealias FacebookLoginResult = app.request.RequestFacebookLogin
