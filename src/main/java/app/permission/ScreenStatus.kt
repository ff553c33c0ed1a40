/*
 * Exposes the granted permission status as a property of an object.
 */
package app.permission

/** The permission statuses under the name app/effects/CheckPermissionCoroutine.kt gives them. */
object ScreenStatus {
    val Granted: PermissionResult get() = app.permission.Granted.INSTANCE
}
