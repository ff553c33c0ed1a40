package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/** Slots of the profile's fields. */
object ProfileComposables {
    /** The placeholder of the profile's email field. */
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.label_email)) }
}
