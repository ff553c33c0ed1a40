/*
 * Checks the subscription and sends unsubscribed users to the auth destination; subscribers get
 * the upcoming link opened, or a coming-soon message.
 */
package app.ui.webinar

import androidx.lifecycle.viewModelScope
import com.torvitor.android.R
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import kotlinx.coroutines.launch

suspend fun WebinarListViewModel.openLink() {
    val subscription = loadSubscription(fileRepository)
    val isSubscribed = hasActiveSubscription(subscription)
    if (!isSubscribed) {
        navigate(authDestination(sessionManager))
        return
    }
    // An empty upcoming string counts as no link, so it shows the message.
    val upcoming = viewState.value.upcoming.takeIf { it.isNotEmpty() }
    if(upcoming != null) {
        viewModelScope.launch { openExternalLink(upcoming) }
    }else {
        viewModelScope.launch { showMessage(R.string.upcoming_coming_soon) }
    }
}
