/*
 * A DragCancelAction carrying one query string; equality compares that string.
 */
package app.files

data class Query(val query: String) : DragCancelAction
