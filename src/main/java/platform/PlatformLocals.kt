/*
 * Exposes Compose's haptic feedback local to Java callers.
 */
package platform

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.runtime.ProvidableCompositionLocal

/** Compose UI's platform locals under the invented names of app/ui/ComposableLambdaWrapper.kt. */
object PlatformLocals {
    @JvmField val localFeedback: ProvidableCompositionLocal<HapticFeedback> = androidx.compose.ui.platform.LocalHapticFeedback
}
