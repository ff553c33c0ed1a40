/*
 * Lazy list item content that draws a Spacer of a fixed height. The composable lambda is created
 * once per instance, and each invoke runs it with the item scope as its receiver.
 */
package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy list's last item (kind 2 of an R8-merged item lambda under its invented name): a space of
 * [height] dp, so that the list's end clears the bottom bar.
 */
class SpacingContent(private val kind: Int, private val height: Float) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * height is stored as a plain float and turned into dp inside the lambda, so 80f gives an 80
     * dp space.
     */
    private val content: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(height.dp)) }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as ComposableLambda)(scope, composer, changed)
    }
}
