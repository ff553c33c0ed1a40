package facebook

/** What the Facebook sign-in hands the app: the profile it signs in with. */
typealias FacebookLoginResult = app.request.RequestFacebookLogin
