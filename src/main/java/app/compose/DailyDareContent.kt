/*
 * Holds five untyped values and renders one of three sections chosen by mode: an email entry form,
 * player controls, or a lazy list of recent entries. Each section casts value, onSelect, callbacks
 * and state to the types it needs. The types a caller must pass therefore depend on mode, and a
 * mismatch throws a ClassCastException when that section composes.
 */
package app.compose

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.buttonBackground
import com.torvitor.android.R
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import fields.TextFieldSection
import options.FieldOptions
import player.PlayerControls
import theme.fieldTextColor
import theme.labelStyle
import java.util.Locale

/**
 * Mode 0 needs a String, a FieldOptions, a (String) -> Unit and a MutableState<String>. Mode 1
 * needs three () -> Unit values with a Modifier in callbacks. Any other mode needs a List, a
 * Locale in callbacks and a RecentViewModel in state.
 */
class DailyDareContent(val value: Any, val onSelect: Any, val callbacks: Any, val state: Any, val mode: Int) {

    /**
     * Renders a different content block based on the selected mode.
     */
    @Composable
    fun Content() {
        // Only 0 and 1 are matched explicitly, so every other value, negative ones included, shows
        // the locale list.
        when (mode) {
            0 -> EmailSection()
            1 -> PlayerSection()
            else -> LocaleSection()
        }
    }

    @Composable
    private fun EmailSection()
    {
        val email = value as String
        val fieldOptions = onSelect as FieldOptions
        val onSubmit = callbacks as (String) -> Unit
        // The caller owns input, so typed text survives in its state, and each write triggers
        // recomposition, which re-runs the validity check below.
        val input = state as MutableState<String>

        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                text = stringResource(R.string.label_email),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelStyle
            )

            // Validity is checked against the text being typed, so it
            // changes as input.value is edited.
            val isValid = Patterns.EMAIL_ADDRESS.matcher(input.value).matches()

            // The third argument is an empty lambda, so that callback does nothing here. isValid
            // is passed by name and the other arguments by position.
            TextFieldSection(
                input.value,
                { newValue -> input.value = newValue },
                {},
                fieldOptions,
                Modifier.padding(top = 24.dp, bottom = 16.dp).fillMaxWidth(),
                MaterialTheme.colorScheme.primary,
                MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.fieldTextColor()),
                isValid = isValid
            )

            // A tap sends input.value as read at tap time, whether or not isValid is true.
            PrimaryButton(
                stringResource(2131887026),
                Modifier.fillMaxWidth(),
                buttonBackground(),
                { onSubmit(input.value) }
            )
        }
    }

    @Composable
    private fun PlayerSection() {
        // Arguments are passed by position in the order value, onSelect, callbacks, state, so the
        // Modifier goes in third.
        PlayerControls(
            value as () -> Unit,
            onSelect as () -> Unit,
            callbacks as Modifier,
            state as () -> Unit
        )
    }

    @Composable
    private fun LocaleSection() {
        val entries = value as List<*>
        val locale = callbacks as Locale
        val viewModel = state as RecentViewModel
        // onSelect is passed on without a cast, so recentEntries decides what type it accepts.
        LazyColumn {
            recentEntries(locale, entries, onSelect, viewModel)
        }
    }
}
