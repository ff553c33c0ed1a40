/*
 * The two-argument constructor sets silent to false: ApiException("x", 3) gives silent false and
 * kind 3.
 */
package app.errors

/** A backend call answered with an error; [kind] tells the answer apart (0 bad request, 1 not found, 2 other client error, 3 server error). */
class ApiException(message: String, val silent: Boolean = false, val kind: Int = 0) : Exception(message) {
    constructor(message: String, kind: Int) : this(message, false, kind)
}
