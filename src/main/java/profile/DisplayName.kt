package profile

import app.data.User

/** The user's name as shown and reported: first and last name. */
fun User.displayName(): String = "$firstName $lastName".trim()
