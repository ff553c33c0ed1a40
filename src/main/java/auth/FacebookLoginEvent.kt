/*
 * Auth event that carries a Facebook login result as its only payload.
 */
package auth

import facebook.FacebookLoginResult

class FacebookLoginEvent(val facebookLoginResult: FacebookLoginResult) : AuthEvent()
