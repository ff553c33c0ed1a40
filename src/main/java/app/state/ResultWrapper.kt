/*
 * Carries a FacebookLoginResult as a ResultBase, exposing it as result.
 */
package app.state

import login.FacebookLoginResult

class ResultWrapper(val result: FacebookLoginResult) : ResultBase()
