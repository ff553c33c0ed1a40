/*
 * Immutable search screen state; the defaults give an empty query with InitialResult.
 */
package app.files

data class SearchState(
    val query: String = "",
    val resultState: ResultState = InitialResult
)
