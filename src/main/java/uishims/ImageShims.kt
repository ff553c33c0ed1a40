@file:JvmName("ImageShims")

package uishims

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Plain-typed form of Coil's AsyncImage (its alpha/filter parameters mangle the JVM name); `defaults`
// is the caller's mask as y0.c_2.a gets it.

@Composable
fun asyncImage(
    model: Any?,
    modifier: Modifier?,
    contentDescription: String?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    defaults: Int,
) = AsyncImage(
    model, contentDescription, modifier ?: Modifier,
    alignment = alignment ?: Alignment.Center,
    contentScale = contentScale ?: ContentScale.Fit,
    alpha = if (defaults and 0x80 != 0) 1f else alpha,
    colorFilter = colorFilter,
)
