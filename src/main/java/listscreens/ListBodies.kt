/*
 * Composable bodies for two list screens. searchResults draws a search's outcome as a tappable
 * file list, an empty-result page or nothing, and profileLoading shows a spinner for one profile
 * state. Both only read state; a tap goes back through ExploreState.onEvent for the state holder
 * to handle.
 */
package listscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.files.Data
import app.files.FileClick
import app.files.NoResults
import app.profile.ProfileDataState
import app.routes.FileCardPiece
import app.ui.color.ColorStateVariant
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import explore.ExploreState

// The bodies of the composables in ListComposables.

/** The search's matches or "nothing found", as ListComposables.PlaylistBulkDeleteScreen describes them. */
@Composable
fun searchResults(state: ExploreState, modifier: Modifier) {
    // Data lists files, NoResults shows the empty page, and every other result state draws
    // nothing.
    when (val result = state.state.resultState) {
        is Data -> LazyColumn(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only DareFile entries become rows, so the list can be shorter than result.result;
            // each row's full width is its tap target and sends FileClick with its file.
            items(result.result.filterIsInstance<DareFile>()) { file ->
                Box(Modifier.fillMaxWidth().clickable { state.onEvent(FileClick(file)) }) {
                    // fileDuration is multiplied by 1000 before B_2.H takes it, so 90 becomes
                    // 90000.
                    FileCardPiece(file.imageUrl, file.name, B_2.H(file.fileDuration * 1000L), file.description)
                }
            }
        }
        // Centred column for the empty page, with the same 16dp padding as the list.
        NoResults -> Column(modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.search_nothing_found), style = MaterialTheme.typography.h6)
            Image(painterResource(R.drawable.search_empty_image), contentDescription = null)
            Text(stringResource(R.string.search_try_other_words), style = MaterialTheme.typography.body2)
        }
        else -> Unit
    }
}

/** A spinner while the profile loads. */
@Composable
fun profileLoading(state: ProfileDataState, modifier: Modifier) {
    // Only ColorStateVariant.secondary shows the spinner; every other screen state leaves this
    // empty.
    if (state.screenState == ColorStateVariant.secondary) {
        CircularProgressIndicator(modifier)
    }
}
