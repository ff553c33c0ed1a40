/*
 * Adds the recent dares to a lazy list. Entries that are not a DareFile are dropped first. Each
 * remaining file becomes a clickable surface showing its date as a weekday and day-month in the
 * caller's locale and its name. When the view model's playing file id matches, the row also shows
 * the player state's name. An info button launches RecentFileSaver in the view model's scope.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.recent.RecentFileSaver
import com.torvitor.android.R
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The server's date of a file ("yyyy-MM-dd HH:mm:ss", UTC) as the day it is for, in [locale]. */
private fun dayOf(date: String, locale: Locale): String {
    // Locale.ROOT keeps parsing independent of the user's locale; UTC on both formatters means a
    // time just before midnight shows the UTC day, not the device's local one.
    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // A string that fails to parse is returned unchanged instead of a day.
    val day = runCatching { parser.parse(date) }.getOrNull() ?: return date
    // The pattern gives the full weekday and month names in the locale, with no year or time; a
    // new formatter is made on every call.
    return SimpleDateFormat("EEEE, d MMMM", locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(day)
}

/**
 * The recent dares, one row each: the day in [locale] and the name; the row of the file the player
 * has shows its state. A tap hands the file to [onSelect] (a `(DareFile) -> Unit`); its info button
 * opens the file's details.
 */
fun LazyListScope.recentEntries(locale: Locale, entries: List<*>, onSelect: Any, viewModel: RecentViewModel) {
    // The cast is unchecked: a lambda of another arity fails here, while one with a different
    // parameter type fails only when a row is tapped.
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (DareFile) -> Unit
    // filterIsInstance keeps only DareFile entries, so a mixed list yields just the files and an
    // empty one yields no rows.
    items(entries.filterIsInstance<DareFile>()) { file ->
        val state by viewModel.uiStateFlow.collectAsState()
        Surface(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { select(file) }, tonalElevation = 2.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f).padding(16.dp)) {
                    Text(dayOf(file.date, locale), style = MaterialTheme.typography.labelMedium)
                    Text(file.name, style = MaterialTheme.typography.titleMedium)
                    // Only the row whose id equals the player's file id shows the player state's
                    // enum name.
                    if (state.playingData.fileId == file.id) Text(state.playingData.playerState.name, style = MaterialTheme.typography.bodySmall)
                }
                // The file's details, opened as a file of the recent list.
                IconButton(onClick = { viewModel.viewModelScope.launch { RecentFileSaver(viewModel, file.id, file.productId)(this) } }) {
                    // The content description gives the icon-only button a spoken label.
                    Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.recent_details))
                }
            }
        }
    }
}
