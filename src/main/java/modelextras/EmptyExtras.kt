/*
 * Exposes CreationExtras.Empty as a static field for Java view-model lookups that pass no extras.
 */
package modelextras

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under the invented name of app/ui/support/UiUtils.kt. */
object EmptyExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
