/*
 * Draws one of several small composable bodies, chosen by the type number fixed at construction,
 * with data holding what that body needs: ButtonColors, a Category, a PlaylistDetailsViewState, a
 * ProductListViewModel, a Uri, a NavHostController, an image model, a Context or a
 * DareDetailColorSet. Callers hand an instance to rememberComposableLambda or to a content slot,
 * and the composer later calls invoke with its changed flags. Each branch first checks whether it
 * may skip. Branches that build click handlers keep them in the composer's remembered slots so
 * they survive recomposition. data is cast inside the branch, so a wrong type fails only when that
 * branch reaches the cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.mediaplayer

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.navigation.NavHostController
import app.nav.SplashNavGraph
import app.playlist.details.ContentLambdas
import app.playlist.details.PlaylistDetailsViewState
import app.playlist.details.StateActionInvoker
import app.ui.CategoryComposables
import app.ui.color.DareDetailColorSet
import coil.compose.AsyncImage
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import com.torvitor.android.ui.widget.Inspiration
import com.torvitor.android.ui.widget.LocalInspiration
import com.torvitor.android.ui.widget.QuoteText
import com.torvitor.android.ui.screen.productlist.ProductListLambdas
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * type is matched on every invoke, and any value outside 0 to 7 falls to the last branch.
 * PlayerLambda2 relies on this when it builds ContentLambda(8, ...) to get the play icon.
 */
class ContentLambda(
    private val type: Int,
    private val data: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * p1 carries the caller's changed flags. In every branch, bits 0–1 equal to 2 while
     * composer.skipping is true is the skip case, and no content is emitted.
     */
    override fun invoke(composer: Composer, p1: Int) {
        when(type){
            0 -> {
                // Type 0 expects ButtonColors and tints the clear icon with the enabled content
                // color. Through PlayerLambda2, PlayerTopBar's resolved colors arrive here.
                if ((p1 and 3) != 2 || !composer.skipping) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_clear,
                            composer = composer,
                            i = 0
                        ),
                        contentDescription = null,
                        modifier = null,
                        tint = (data as ButtonColors).contentColor(true, composer).value,
                        composer = composer,
                        i = 48,
                        i2 = 4
                    )
                } else {
                    // Even when skipping, the group must be ended so the composer's slot table
                    // stays aligned with the previous composition.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // Type 1 needs a Category, and only its name and imageUrl reach drawIconLabel.
                    val category: (Category) = data as Category
                    CategoryComposables.drawIconLabel(
                        name = category.name,
                        imageUrl = category.imageUrl,
                        composer = composer,
                        i = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    val state = data as PlaylistDetailsViewState
                    // Edit and non-edit modes open replace groups under different keys, so their
                    // remembered slots are not reused for each other when isEdit flips.
                    if (state.isEdit) {
                        composer.startReplaceGroup(-355715748)
                        composer.startReplaceGroup(-427115593)
                        // The handler is rebuilt only when a different state instance arrives or
                        // nothing was remembered yet. Otherwise TextButton gets the same
                        // StateActionInvoker back, which keeps its onClick stable.
                        val invalid = composer.changedInstance(state)
                        var nextSlot = composer.rememberedValue()
                        if (invalid || nextSlot == Composer.Companion.Empty) {
                            // Edit mode hands action number 1 to StateActionInvoker, and the
                            // non-edit button below hands it 2.
                            nextSlot = StateActionInvoker(state, 1)
                            composer.updateRememberedValue(nextSlot)
                        }
                        val function0 = nextSlot as Function0<Unit>
                        composer.endReplaceGroup()

                        TextButton(
                            function0, null, false, null, null, null,
                            ContentLambdas.CONTENT_A,
                            composer,
                            805306368,
                            510
                        )
                        // Closes the outer edit-mode group; the inner remember group was already
                        // closed, so the start and end calls pair in reverse order.
                        composer.endReplaceGroup()


                    } else {
                        // With no files nothing is drawn, but an empty replace group is still
                        // opened and then closed after the if, so the slot structure has the same
                        // shape in all three cases.
                        if (state.files.isEmpty()) {
                            composer.startReplaceGroup(-355102909)
                        } else {
                            composer.startReplaceGroup(-355051821)
                            // Same remember pattern as edit mode, in its own inner group, so the
                            // two handlers never share a slot.
                            composer.startReplaceGroup(-427093065)
                            val invalid = composer.changedInstance(state)
                            var nextSlot = composer.rememberedValue()
                            if (invalid || nextSlot == Composer.Companion.Empty) {
                                nextSlot = StateActionInvoker(state, 2)
                                composer.updateRememberedValue(nextSlot)
                            }
                            val function0 = nextSlot as Function0<Unit>

                            composer.endReplaceGroup()

                            IconButton(
                                function0, null, false, null,
                                ContentLambdas.CONTENT_B,
                                composer, 24576, 14
                            )
                        }
                        // Ends whichever of the two non-edit groups was started above.
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // The ViewModelActionLambda(5, viewModel) handler is recreated only when a
                    // different viewModel instance arrives, and IconButton draws
                    // ProductListLambdas.CONTENT_A.
                    composer.startReplaceGroup(343061944)
                    val viewModel = data as ProductListViewModel
                    val invalid = composer.changedInstance(viewModel)
                    var nextSlot = composer.rememberedValue()
                    if (invalid || nextSlot == Composer.Companion.Empty) {
                        nextSlot = ViewModelActionLambda(5, viewModel)
                        composer.updateRememberedValue(nextSlot)
                    }
                    val function0 = nextSlot as Function0<Unit>
                    composer.endReplaceGroup()

                    IconButton(
                        function0,
                        null,
                        false,
                        null,
                        ProductListLambdas.CONTENT_A,
                        composer,
                        24576,
                        14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // Type 4 accepts a null Uri. A non-null Uri is loaded with AsyncImage, and
                    // null shows img_placeholder. Each case has its own replace group, so
                    // switching between them replaces the old content.
                    val data = data as Uri?
                    if (data != null) {
                        composer.startReplaceGroup(-949117730)
                        AsyncImage(
                            model = data,
                            contentDescription = null,
                            modifier = null,
                            transform = null,
                            onState = null,
                            alignment = null,
                            contentScale = null,
                            alpha = 0.0f,
                            colorFilter = null,
                            filterQuality = 0,
                            composer = composer,
                            i = 48,
                            i2 = 1020
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-948968899)
                        Image(
                            painter = painterResource(
                                id = R.drawable.img_placeholder,
                                composer = composer,
                                i = 0
                            ),
                            contentDescription = null,
                            modifier = null,
                            alignment = null,
                            contentScale = null,
                            alpha = 0.0f,
                            colorFilter = null,
                            composer = composer,
                            i = 48,
                            i2 = 124
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // Type 5 passes the NavHostController from data straight through as
                    // SplashRoute's onSplashComplete argument.
                    SplashNavGraph.SplashRoute(
                        onSplashComplete = data as NavHostController,
                        composer = composer,
                        i = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // Type 6 gives data to AsyncImage uncast, as the model. The image is 24dp
                    // square, with 24dp of padding before it on the start side.
                    Modifier
                        .padding(start = 24.dp)
                        .size(24.dp)
                        .let {
                            AsyncImage(
                                model = data,
                                contentDescription = null,
                                modifier = it,
                                transform = null,
                                onState = null,
                                alignment = null,
                                contentScale = null,
                                alpha = 0.0f,
                                colorFilter = null,
                                filterQuality = 0,
                                composer = composer,
                                i = 432,
                                i2 = 1016
                            )
                        }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if ((p1 and 3) != 2 || !composer.skipping) {

                    // Type 7 reads the ambient content color and the provided Inspiration, and the
                    // quote is drawn in that color.
                    val color =
                        (composer.consume(LocalContentColor) as ComposeColor).value

                    composer.startReplaceableGroup(-534706435)
                    val inspiration = composer.consume(LocalInspiration) as Inspiration
                    composer.endReplaceableGroup()
                    var quoteText = inspiration.quote
                    // An empty quote is replaced with the msg_empty string. data must be a Context
                    // only in that case and is never cast otherwise.
                    if (quoteText.isEmpty()) {
                        val context = data as Context
                        quoteText = context.getString(R.string.msg_empty)
                    }
                    QuoteText(color, quoteText, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((p1 and 3) != 2 || !composer.skipping) {
                    // Any other type expects a DareDetailColorSet and uses its mediaColor directly
                    // as the play icon tint. Unlike type 0, no composer call is involved in
                    // getting the color.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_play,
                            composer = composer,
                            i = 0
                        ),
                        contentDescription = null,
                        modifier = null,
                        tint = (data as DareDetailColorSet).mediaColor,
                        composer = composer,
                        i = 48,
                        i2 = 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    }
}
