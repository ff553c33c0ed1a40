/*
 * Shows one page of a file pager. It takes the file at pageIndex and draws a rounded, bordered
 * card. Inside the card, FileRowContent's children go into a ConstraintLayout. The ConstraintSet
 * finds those children by the string ids that FileRowContent puts on them with layoutId, so the
 * two files must agree on those ids. The scroll state is remembered here and passed down to the
 * description.
 */
package privedor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import privedor.PriveDorViewState
import common.FileCallbacks

@Composable
fun FilePagerPage(
    files: List<DareFile>?,
    product: Product?,
    uiState: PriveDorViewState,
    callbacks: FileCallbacks,
    onFileClick: (DareFile) -> Unit,
    onAction: (DareFile, Any?) -> Unit,
    pageIndex: Int,
) {
    // A null list gives null, which leaves the card empty. A non-null list must hold pageIndex, or
    // get throws IndexOutOfBoundsException.
    val dataDeck: DareFile? = files?.get(pageIndex)

    // Clip and border use the same 20.dp shape. The clip comes before background in the chain, so
    // the background is trimmed to the rounded corners too.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp))
            .border(2.dp, MaterialTheme.colorScheme.f(), RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.j()),
    ) {
        // Each ref name must match a layoutId string in FileRowContent, or that child gets no
        // constraints.
        val constraintSet = ConstraintSet {
            val dayTitle = createRefFor("dayTitle")
            val fileName = createRefFor("fileName")
            val fileDescription = createRefFor("fileDescription")
            val playUnlockButton = createRefFor("playUnlockButton")

            constrain(dayTitle) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            }
            constrain(fileName) {
                top.linkTo(dayTitle.bottom)
                start.linkTo(parent.start)
            }
            // Both the top and the bottom are linked, so the description sits between the file
            // name and the play/unlock button.
            constrain(fileDescription) {
                top.linkTo(fileName.bottom)
                bottom.linkTo(playUnlockButton.top)
                start.linkTo(parent.start)
            }
            constrain(playUnlockButton) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
        }
        // This is remembered before the null check, so the scroll position lasts while the page
        // recomposes.
        val scrollState = rememberScrollState()

        if (dataDeck != null) {
            ConstraintLayout(
                constraintSet = constraintSet,
                modifier = Modifier.fillMaxSize(),
            ) {
                FileRowContent(
                    index = pageIndex,
                    product = product,
                    file = dataDeck,
                    scrollState = scrollState,
                    uiState = uiState,
                    callbacks = callbacks,
                    downloadFile = onFileClick,
                    onAction = onAction,
                )
            }
        }
    }

}
