/*
 * Sets the rateUsShown key to true in the view model's preferences DataStore.
 */
package app.story

import androidx.datastore.preferences.core.edit
import app.flow.rateUsShown
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RequestAppRatingCoroutine(
    private val viewModel: SuccessStoryViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The shape the view model launches it with; the continuation is not used. */
    constructor(viewModel: SuccessStoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // edit applies the change as one atomic transaction and suspends until it is persisted;
        // calling again leaves the key true, so repeats do no harm.
        viewModel.storageRepository.dataStorage.dataStore.edit(
            { it[rateUsShown] = true }
        )
    }
}
