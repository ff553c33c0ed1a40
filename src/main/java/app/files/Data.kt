/*
 * Carries a list of any element type as a ResultState.
 */
package app.files

data class Data(val result: List<*>) : ResultState
