/*
 * Composes Coil's AsyncImage for a Uri with the caller's modifier, alignment and scaling.
 */
package image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [uri], loaded by Coil. */
@Composable
fun UriImage(uri: Uri, modifier: Modifier, contentDescription: String?, alignment: Alignment, contentScale: ContentScale) {
    // Coil resolves the Uri itself; nothing is drawn while it loads or after it fails.
    AsyncImage(uri, contentDescription, modifier, alignment = alignment, contentScale = contentScale)
}
