package com.torvitor.android.ui.screen.productlist

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/** The product list's composable slots (app.mediaplayer.ContentLambda kind 3). */
object ProductListLambdas {
    /** The icon of the button that opens search (ViewModelActionLambda kind 5, refreshCategoryCoroutine). */
    val CONTENT_A: @Composable () -> Unit = { Icon(Icons.Default.Search, stringResource(R.string.lists_search)) }
}
