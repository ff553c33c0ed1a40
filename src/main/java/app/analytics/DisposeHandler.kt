/*
 * Returned from a disposable effect. On dispose it casts its target to SearchViewModel and cancels
 * that model's observe job, if one exists, whatever kind holds. A target of any other type fails
 * with ClassCastException.
 */
package app.analytics

import androidx.compose.runtime.DisposableEffectResult
import com.torvitor.android.ui.screen.search.SearchViewModel

/** What a screen's effect undoes when it leaves (app.mediaplayer.ScreenActionHandler kind 2). */
class DisposeHandler(val kind: Int, val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Kind 5: the search stops feeding its queries to the server.
        (target as SearchViewModel).observeJob?.cancel()
    }
}
