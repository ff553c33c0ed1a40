/*
 * Offers two forms of the player's product pager. PlayerScreenContent forwards to
 * ProfileScreenHolder with an explicit Composer and change mask. PlayerPagerContent is a
 * composable that pages through the playlist's products, drawing each one as a tappable box in the
 * given colours.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pager.PagerState
import app.profile2.ProfileScreenHolder
import app.ui.color.DareDetailColorSet
import app.ui.color.PlayingData
import com.torvitor.android.data.source.newtwork.response.Product

/**
 * A player's pager of a playlist's products as the decompiled code calls it, with its Composer
 * (app.profile2.ScreenContentLambda kind 1 restarts it). Nothing in the tree composes it.
 */
fun PlayerScreenContent(
    pagerState: PagerState,
    product: Product?,
    playingData: PlayingData,
    playlist: List<Product>?,
    colors: DareDetailColorSet,
    onAction: (Any?, Any?) -> Unit,
    onPlayerButtonClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = ProfileScreenHolder.PlayerScreenContent(pagerState, product, playingData, playlist, colors, onAction, onPlayerButtonClick, composer, changed)

/** Each page a product of the playlist (the product alone without one), by name, in the colours given; a tap hands it on. */
@Composable
fun PlayerPagerContent(pagerState: PagerState, product: Product?, playlist: List<Product>?, colors: DareDetailColorSet, onPlayerButtonClick: (Any?) -> Unit) {
    // Without a playlist, the pager falls back to the single product, or to an empty list when
    // that is null too. An empty playlist is kept as it is.
    val products = playlist ?: listOfNotNull(product)
    // The page count comes from pagerState, not from products, so a page may have no product
    // behind it.
    HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
        val item = products.getOrNull(page)
        // A page beyond the list gets a null item and is drawn with empty text; tapping it still
        // calls onPlayerButtonClick, with null.
        Box(Modifier.fillMaxWidth().background(uishims.colorOf(colors.backgroundColor)).clickable { onPlayerButtonClick(item) }.padding(16.dp)) {
            Text(item?.name.orEmpty(), color = uishims.colorOf(colors.labelColor))
        }
    }
}
