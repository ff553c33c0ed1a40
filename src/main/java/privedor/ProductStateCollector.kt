/*
 * Handles each playback status from the media controller by refreshing the view model's status.
 * When a file starts playing, it marks that file Completed in the product held in mutableState.
 * For a file not yet completed, it may also save progress to the categories repository in a
 * separate coroutine.
 */
package privedor

import androidx.lifecycle.viewModelScope
import app.playback.ViewState
import app.playback.Status
import app.playerstate.Playing
import model.CompletedState as NotificationShowResolver
import app.request.ChallengeCompletion
import app.ui.dialog.fileIdOrZero
import app.ui.dialog.fileItemStateOrIdle
import app.ui.dialog.isDownloadable
import app.ui.dialog.orZero
import app.ui.effect.requiresSubscription
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProductStateCollector(
    private val viewModel: PriveDorViewModel
): FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        val status = value.fileItemStateOrIdle
        // Idle and Playing reset the position to 0. Any other status keeps the progress already
        // held in playingData.
        val playingPosition = if (value == Status.Idle || value is Playing) {
            0L
        } else {
            viewModel.mutableState.value.playingData.progress
        }
        viewModel.updateStatus(
            position = playingPosition,
            fileId = value.fileIdOrZero,
            viewState = value,
            itemState = status
        )

        // Only Playing goes further. If the product, its files or a file with the media id is
        // missing, no progress is saved and the product is rebuilt unchanged.
        if (value is Playing) {
            value.media.id.let { fileId ->

                viewModel.mutableState.value.product?.files?.firstOrNull { it.id == fileId }
                    ?.let { file ->

                        // Report progress for a file that has not been completed yet
                        if (file.completed == NotificationShowResolver.NotCompleted
                            && viewModel.mutableState.value.product.requiresSubscription()
                            && file.mediaType.isDownloadable()
                        ) {
                            // The save runs on viewModelScope, so it proceeds alongside the state
                            // update below and outlives this emit call.
                            viewModel.viewModelScope.launch {
                                runCatching {
                                    viewModel.categoriesRepository.saveProgress(
                                        challengeCompletion = ChallengeCompletion(
                                            taskId = fileId,
                                            challengeId = viewModel.mutableState.value.product?.id.orZero()
                                        )
                                    )
                                }.onFailure {
                                    // A failed save is only printed. The file is still marked
                                    // Completed in local state below.
                                    it.printStackTrace()
                                }
                            }
                        }
                    }

                // The file is looked up again inside the update lambda, so it reflects the state
                // at write time.
                viewModel.mutableState.update { uiState ->
                    val product = uiState.product
                    val uiFile = product?.files?.firstOrNull { it.id == fileId }
                    // The count rises only when a not-completed file plays. For example, 3 becomes
                    // 4 and the file turns Completed, so a later replay leaves the count at 4.
                    val completedFilesCount = if (uiFile?.completed == NotificationShowResolver.NotCompleted) {
                        product!!.completedFilesCount + 1
                    } else product?.completedFilesCount

                    // Only files and completedFilesCount change. A null file list stays null.
                    val updateProduct = product?.let {
                        Product(
                            id =  it.id,
                            name = it.name,
                            type =  it.type,
                            files =  product.files?.map { file ->
                                if (file.id == uiFile?.id) file.copy(completed = NotificationShowResolver.Completed)
                                else file
                            }?: it.files,
                            locale = it.locale,
                            status = it.status,
                            iconUrl = it.iconUrl,
                            availabilityType = it.availabilityType,
                            imageUrl = it.imageUrl,
                            categoryId = it.categoryId,
                            description = it.description,
                            filesCount = it.filesCount,
                            completedFilesCount = completedFilesCount ?: it.completedFilesCount,
                            subscriptionRequire = it.subscriptionRequire
                        )
                    }

                    uiState.copy(product = updateProduct)
                }
            }
        }
    }
}
