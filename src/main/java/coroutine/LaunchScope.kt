package coroutine

/** The decompiled code's name for the scope a launched job runs in. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
