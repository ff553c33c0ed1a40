/*
 * Lays out one progress entry as a column: a back button, the date, the anxiety level, the feel,
 * an optional note, then the edit and delete buttons. The day comes from floorDiv of the epoch
 * seconds by 86400. Dividing 1641600000 gives day 19000, and a negative value such as -1 floors to
 * day -1 instead of 0.
 */
package app.progress.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * One day's progress: its date, the anxiety level, the feel and the note, with buttons to rate the
 * day again, delete the rating and go back.
 */
@Composable
internal fun ProgressDetailScreen(
    locale: Locale,
    progress: UserProgress,
    modifier: Modifier,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onClose: () -> Unit,
) {
    // Progress dates are epoch seconds already shifted to the user's day.
    val day = LocalDate.ofEpochDay(Math.floorDiv(progress.date, 86400L))
    Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClose) { Text(stringResource(R.string.progress_back)) }
        // The pattern writes the month in full in the caller's locale, so day 19000 shows as 8
        // January 2022 in English.
        Text(DateTimeFormatter.ofPattern("d MMMM yyyy", locale).format(day), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.progress_anxiety, progress.anxiety))
        Text(stringResource(R.string.progress_feel, progress.generalFeel))
        // An empty note is left out entirely, so no blank line appears.
        if (progress.description.isNotEmpty()) Text(progress.description)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onEdit) { Text(stringResource(R.string.progress_edit)) }
            // Delete is drawn outlined and edit filled, which sets the two actions apart.
            OutlinedButton(onDelete) { Text(stringResource(R.string.progress_delete)) }
        }
    }
}
