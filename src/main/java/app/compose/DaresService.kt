/*
 * Provides three composable pieces as singletons, each chosen by an index fixed at construction. A
 * holder can run a piece as an untyped function of composer and change mask. That path wraps the
 * composable invoke() and passes it to invokeComposable. invoke() then draws by index: the daily
 * dare label in the primary colour, the same label in the secondary colour, or a full-width
 * divider.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/**
 * The dares area's pieces that PrimaryContentHolder, SecondaryContentHolder and ProviderLambdas cache
 * (a merged composable class, declared nowhere; written from those holders, as PaywallContent is for
 * its own). No caller of the holders is in the tree, so what each draws is a guess, in its plainest
 * form: the day's dare label in the primary colour, the same in the secondary colour, and a divider.
 */
class DaresService private constructor(
    private val index: Int,
) : Function2<Any?, Any?, Any?> {
    /** The piece as a cached composable lambda runs it: a function of the composer. */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The wrapped lambda calls the composable operator on this instance; composer is cast and
        // changed unboxed, so arguments of other types throw ClassCastException.
        uishims.invokeComposable({ this() }, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
        return Unit
    }

    /** The pieces by the names the holders hold them under. */
    companion object {
        /**
         * The constructor is private, so these three are the only instances, holding indexes 0, 1
         * and 2.
         */
        @JvmField val PrimaryContent = DaresService(0)
        @JvmField val SecondaryContent = DaresService(1)
        @JvmField val content = DaresService(2)
    }

    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1 falls through to the divider, which is how content, index 2,
        // draws it.
        when (index) {
            0 -> Text(stringResource(R.string.progress_daily_dare), color = MaterialTheme.colorScheme.primary)
            1 -> Text(stringResource(R.string.progress_daily_dare), color = MaterialTheme.colorScheme.secondary)
            else -> Box(Modifier.fillMaxWidth()) { HorizontalDivider() }
        }
    }
}
