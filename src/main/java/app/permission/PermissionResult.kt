package app.permission

/** The notification permission's status: [Granted], or [Denied] with whether a rationale is due first. */
interface PermissionResult

/** The name NotificationPermissionState gives the status type. */
typealias DataStore = PermissionResult
