package h

/** The invented name for the notification permission's request launcher. */
typealias b_2 = androidx.activity.result.ActivityResultLauncher<String>
