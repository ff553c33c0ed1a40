/*
 * Holds the two section-header composables of the challenges list as fields, each drawing a
 * SectionHeader with its localized title, so every list build reuses the same lambda instances.
 */
package app.challenges

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R
import components.SectionHeader

/** The challenges' list's section titles (its composable singletons under their invented name). */
object Flags {
    val availableHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(stringResource(R.string.challenges_available)) }
    val activeHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(stringResource(R.string.challenges_active)) }
}
