/*
 * Composes the webinar list's header item as a padded column holding the view state's title over
 * its date.
 */
package app.ui.webinar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uishims.compose

/**
 * The webinar list's header item (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kind 11): the state's [WebinarListViewState.title] and
 * [WebinarListViewState.date]; [onEvent] is handed in, no event of the header is known.
 */
class WebinarListHeader(
    val viewState: WebinarListViewState,
    val onEvent: Function1<*, *>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The column is composed through uishims' compose on the composer that the lazy list
        // passes in, and viewState's fields are read each time invoke runs.
        composer.compose {
            Column(Modifier.padding(16.dp)) {
                Text(viewState.title, style = MaterialTheme.typography.titleLarge)
                // The date is shown as the stored text, with no formatting here.
                Text(viewState.date, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
