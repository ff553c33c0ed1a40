/*
 * Draws the file list screen body from state the caller owns: a product header whose measured
 * height is written back into coverState, a gradient strip sized by gradientHeightState, a
 * background box, a centered collapse/expand toggle, and the file list itself. The toggle and the
 * header both read isCollapsed, so flipping it recomposes both. The list forwards its two
 * callbacks to the view model's navigate and onAction.
 */
package app.filelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.color.PlayingData as PriceInfoFactory
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import java.util.Locale

@Composable
internal fun FileListContent(product: Product,
                             brush: Brush,
                             viewModel: FileListViewModel,
                             listHeight: Float,
                             playingState: PriceInfoFactory,
                             coverState: MutableState<Float>,
                             isCollapsed: MutableState<Boolean>,
                             gradientHeightState: State<Int>,
                             categoryStringId: Int) {
  val density = LocalDensity.current

  // On every layout pass the header's pixel height is converted to dp and stored as a plain Float,
  // e.g. 300 px at density 2.0 gives 150f, for the caller to read from coverState.
  ProductHeader(
    product = product,
    imageModifier = Modifier
      .padding(top = 32.dp, bottom = 30.dp)
      .testTag("image")
      .onGloballyPositioned { coordinates ->
        coverState.value = with(density) { coordinates.size.height.toDp().value }
      },
    isCollapsed = isCollapsed.value,
  )
  // The gradient height is read as an Int of dp, so a value of 40 yields a 40.dp tall strip across
  // the full width.
  Box(
    modifier = Modifier
      .testTag("gradient")
      .background(brush)
      .fillMaxWidth()
      .height(gradientHeightState.value.dp)
  )
  Box(
    modifier = Modifier
      .background(
        color = MaterialTheme.colorScheme.background,
        shape = RectangleShape,
      )
      .testTag("background")
  )
  Box(
    modifier = Modifier.fillMaxWidth().testTag(tag = "collapseExpandButton"),
    contentAlignment = Alignment.Center
  ) {
    // Uppercasing with Locale.ROOT keeps the label independent of the device language; the click
    // inverts isCollapsed in place.
    CollapseExpandButton(
      categoryName = stringResource(categoryStringId).uppercase(Locale.ROOT),
      onCollapseButtonClick = { isCollapsed.value = !isCollapsed.value },
      isCollapsed = isCollapsed.value,
    )
  }
  FileList(
    product = product,
    listHeight = listHeight,
    playingState = playingState,
    onAction = viewModel::navigate,
    onSelectFile = viewModel::onAction,
    modifier = Modifier
      .padding(bottom = 20.dp)
      .fillMaxSize()
      .testTag("list"),
  )
}
