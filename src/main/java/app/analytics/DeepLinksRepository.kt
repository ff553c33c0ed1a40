/*
 * Collects links from incoming intents into an unbounded channel and exposes it as a flow for the
 * home screen. It also builds share links for files. The dynamic-link lookup is asynchronous:
 * handleIntent only registers a success listener. The link reaches ComposeEventLambda, together
 * with the intent and this repository, once Firebase answers.
 */
package app.analytics

import android.content.Intent
import android.net.Uri
import addtoplaylist.state.ComposeEventLambda
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torvitor.android.data.source.newtwork.response.DareFile
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Deep links that opened the app (a Firebase dynamic link, the intent's own data, an AppsFlyer
 * link), queued until the home screen handles them.
 */
class DeepLinksRepository {

    /** Links not yet handled, oldest first; unbounded, so adding never waits. */
    val deepLinks = Channel<Uri>(Channel.UNLIMITED)

    /** The queued links as the home screen collects them; each link is handed out once. */
    val flow: Flow<Uri> = deepLinks.receiveAsFlow()

    /** Queues the link the intent opened the app with: its dynamic link, else its data. */
    fun handleIntent(intent: Intent?) {
        // Only a success listener is attached, so nothing is queued when the lookup fails.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener { data -> ComposeEventLambda(intent, 2, this)(data) }
    }

    /** A link that opens this file, in the form the home screen's link handler reads. */
    fun createDeepLink(file: DareFile): Uri =
        Uri.parse("https://www.deeplinks.example/file").buildUpon()
            .appendQueryParameter("fileId", file.id.toString())
            .appendQueryParameter("productId", file.productId.toString())
            .appendQueryParameter("categoryId", file.downloadCategory.id.toString())
            .appendQueryParameter("type", file.type.code.toString())
            .build()

    /** The link of this file, as the player shares it ([createDeepLink]). */
    fun getFileUri(file: DareFile): Uri = createDeepLink(file)
}
