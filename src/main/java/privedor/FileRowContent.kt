/*
 * Emits the content of one page: a day counter, the file name, a scrolling description and a
 * LoadedImageWithText control. Each of these four children is tagged with a layout id. The
 * caller's per-file callbacks are wrapped into lambdas that already hold this file. The parent's
 * ConstraintLayout sets the position, so no layout is done here.
 */
package privedor

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import com.google.android.gms.internal.play_billing.B_2
import privedor.PriveDorViewState
import common.FileCallbacks
import privedor.v_2

/**
 * Content of one pager page; the children are placed by the enclosing ConstraintLayout
 * through their layout ids.
 */
@Composable
fun FileRowContent(
    index: Int,
    product: Product?,
    file: DareFile,
    scrollState: ScrollState,
    uiState: PriveDorViewState,
    callbacks: FileCallbacks,
    downloadFile: (DareFile) -> Unit,
    onAction: (DareFile, Any?) -> Unit,
) {
    // The counter is one-based against the product's file count. For example, index 0 with a
    // product holding 7 files passes 1 and 7 to the format. A null product, or a null file list,
    // passes 0 as the count.
    val dayTitle =
        stringResource(
            com.torvitor.android.R.string.day_title,
            index + 1, product?.files?.count() ?: 0
        )

    Text(
        text = dayTitle,
        modifier = Modifier.layoutId("dayTitle"),
        color = MaterialTheme.colorScheme.f(),
        style = MaterialTheme.typography.j,
    )

    // Long names stop at four lines and end in an ellipsis. The padding matches the description
    // and the button, so all three start at the same inset.
    Text(
      text = v_2.U(file.name, file.name),
      modifier = Modifier.padding(start = 24.dp).layoutId("fileName"),
      color = MaterialTheme.colorScheme.h(),
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 4,
      style = MaterialTheme.typography.a,
    )

    // The scroll state comes from the page. Text taller than the space that the constraints give
    // this box scrolls inside it and doesn't push the button down.
    Box(
        modifier = Modifier
            .padding(start = 24.dp)
            .verticalScroll(scrollState)
            .layoutId("fileDescription")
    ) {
        Text(
            text = file.description,
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.g(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.j,
        )
    }

    // The lambdas hold this file, so the control's callbacks need no file. The second lambda
    // passes its value through as onAction's second argument.
    LoadedImageWithText(
        B_2.S(file),
        file,
        uiState,
        callbacks,
        { downloadFile(file) },
        { value -> onAction(file, value) },
        Modifier.padding(start = 24.dp).fillMaxWidth().layoutId("playUnlockButton"),
    )
}
