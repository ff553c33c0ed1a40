package com.torvitor.android.ui.screen.productlist

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

/** The product list's composable slots (app.mediaplayer.ContentLambda kind 3). */
object ProductListLambdas {
    /** The icon of the button that loads the category's products again (ViewModelActionLambda kind 5). */
    val CONTENT_A: @Composable () -> Unit = { Icon(Icons.Default.Refresh, null) }
}
