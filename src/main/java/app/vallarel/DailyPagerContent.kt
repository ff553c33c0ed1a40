/*
 * Draws one page of an endlessly scrolling pager whose page numbers are offset by half of
 * Int.MAX_VALUE, so the page at that midpoint maps to file 0. Only the page equal to
 * pagerState.currentPage reports its file index and draws the player and its overlays from the
 * view state; any other page is an empty full-size box. A tap anywhere on a page sends
 * TogglePlayback, and onPageSelected receives every event the page produces.
 */
package app.vallarel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.playback.PlayerView

/**
 * The pager page content: on the current page the player, its progress bar, a play button while
 * paused and a buffering indicator; on any other page an empty box.
 */
@Composable
fun PagerScope.DailyPagerContent(
    page: Int,
    onPageSelected: (VallaRelEvent) -> Unit,
    state: VallaRelViewState,
    pagerState: PagerState,
) {
    Box(
        modifier =
            Modifier.fillMaxSize().clickable(onClick = { onPageSelected(TogglePlayback) })
    ) {
        // Maps the virtual pager page onto an index into the file list.
        val adjustedIndex = page - ((Int.MAX_VALUE / 2))
        // floorMod keeps the index within 0 until files.size for pages below the midpoint too:
        // with 5 files, page Int.MAX_VALUE/2 - 1 gives adjustedIndex -1 and normalizedIndex 4;
        // with no files the raw offset passes through, since a modulus of zero would throw.
        val normalizedIndex =
            if (state.files.isEmpty()) {
                adjustedIndex
            } else {
                Math.floorMod(adjustedIndex, state.files.size)
            }

        // PageSelected is sent each time this branch composes, not only once per page change.
        if (page == pagerState.currentPage) {
            onPageSelected(PageSelected(normalizedIndex))

            state.player?.let { player ->
                PlayerView(player, false, false, Modifier.fillMaxSize(), {})
            }

            // progress is a fraction, 0f empty to 1f full, drawn along the bottom edge over the
            // video.
            LinearProgressIndicator(
                progress = state.progress,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                color = Color.White,
                backgroundColor = Color(0x66000000),
            )

            // The play overlay appears only while paused, as a 60 dp white icon on a translucent
            // black circle.
            if (!state.isPlaying) {
                IconButton(
                    onClick = { onPageSelected(Play) },
                    modifier = Modifier,
                ) {
                    Text(text = "")
                }
                Image(
                    painter = painterResource(2131231391),
                    contentDescription = null,
                    modifier =
                        Modifier.size(60.dp)
                            .align(Alignment.Center)
                            .background(Color.Black.copy(alpha = 0.4f), CircleShape),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }

            // The 44 dp spinner shares the center with the play circle, so it sits inside it when
            // paused and buffering at once.
            if (state.isBuffering) {
                CircularProgressIndicator(
                    modifier = Modifier.size(44.dp).align(Alignment.Center),
                    color = Color.White,
                )
            }
        } else {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}
