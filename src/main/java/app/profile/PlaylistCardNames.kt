/*
 * Gives the playlist card's short theme names their Material 3 entries and exposes the two menu
 * labels.
 */
package app.profile

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Names the profile's playlist card (ProfilePlaylistContent) and its menu (ScreenContentLambda kind 0)
// read: Material 3's colours and text style under their shrunk names, by declaration order (as
// privedor/ThemeNames.kt maps them), and the menu's item labels.

fun ColorScheme.f(): Color = secondary
fun ColorScheme.h(): Color = secondaryContainer
val Typography.k: TextStyle get() = bodyMedium

/** The playlist menu's labels: rename and delete (the first commit's ProfileTabContent holders). */
object PlaylistMenuLabels {
    /**
     * Both labels are read once, when the object is first accessed, and then keep those values.
     */
    val renameItem: Any = ProfileTabContent.firstTabContent
    val deleteItem: Any = ProfileTabContent.secondTabContent
}
