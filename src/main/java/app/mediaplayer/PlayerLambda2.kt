/*
 * Draws small player controls, or runs an equality check; playerRate picks the branch, and the two
 * other fields hold whatever that branch casts them to. PlayerTopBar builds it as
 * PlayerLambda2(onPlayerAction, 0, colors), so branch 0 gets a Function1 in onSpeedChange and
 * ButtonColors in currentPosition. The secondary constructor builds branch 1 from a text and a
 * click callback. Drawing branches read their arguments as a Composer and its changed flags,
 * remember any click wrapper they create, and return Unit. Branch 2 returns a Boolean instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.mediaplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import S.F_2.a as LocalColors
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.files.EventActionLambda
import app.home.EventLambda
import com.torvitor.android.R
import kotlin.jvm.functions.Function0
import kotlin.Function1
import kotlin.jvm.functions.Function2

/**
 * The fields are untyped and each branch casts them, so a mismatched argument fails only when its
 * branch runs.
 */
class PlayerLambda2(
    private val onSpeedChange:Any?,
    private val playerRate: Int,
    private val currentPosition: Any?
) : Function2<Any?, Any?, Any> {




    /**
     * Stores onClick in onSpeedChange and text in currentPosition with playerRate 1. The
     * clear-icon branch then finds the text it checks and the callback it wraps.
     */
    constructor(
        text: String,
        onClick: Function1<*, *>
    ): this(onClick, 1, text )



    override fun invoke(p0: Any?, p1: Any?): Any {
        when(playerRate){

            0 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // The EventLambda(11, f) wrapper is rebuilt only when composer.changed reports
                    // a different f or nothing was remembered yet, so IconButton sees the same
                    // onClick between recompositions.
                    composer.startReplaceGroup(382900039)
                    val f = onSpeedChange as Function1<Any?, Unit>
                    val z = composer.changed(f)
                    var rememberedValue = composer.rememberedValue()
                    if (z || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = EventLambda(11, f)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    composer.endReplaceGroup()

                    // The content is ContentLambda(0, currentPosition), which tints the clear icon
                    // from currentPosition as ButtonColors. With PlayerTopBar's arguments, these
                    // are the top bar's colors.
                    IconButton(
                        rememberedValue as Function0<Unit>,
                        Modifier.padding(end = 4.dp),
                        false,
                        null,
                        rememberComposableLambda(
                            -1202197019,
                            true,
                            ContentLambda(0, currentPosition),
                            composer
                        ),
                        composer,
                        24624,
                        12
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty text draws nothing at all. Example: "a" shows the clear icon, and
                    // "" shows nothing.
                    if ((currentPosition as String).length > 0) {
                        var modifierD =
                            Modifier.background(
                                ColorSchemeKt.color(
                                    color = (composer.consume(LocalColors) as Colors),
                                    composer = composer
                                ),
                                CircleShape
                            )
                        composer.startReplaceGroup(738405829)
                        val f = onSpeedChange as Function1<Any?, Unit>
                        val z = composer.changed(f)
                        var nextSlot = composer.rememberedValue()
                        if (z || nextSlot == Composer.Companion.Empty) {
                            nextSlot = EventActionLambda(1, f)
                            composer.updateRememberedValue(nextSlot)
                        }
                        composer.endReplaceGroup()

                        // The remembered EventActionLambda(1, f) becomes the click action through
                        // SpacingKt.clickable. The clickable is layered on the circular background
                        // modifier, and the result becomes the icon's modifier.
                        var modifierD_ =
                            SpacingKt.clickable(
                                modifierD,
                                nextSlot as Function0<Unit>
                            )

                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_clear,
                                composer = composer,
                                i = 0
                            ),
                            contentDescription = null,
                            modifier = modifierD_,
                            tint = ColorSchemeKt.contentColor(
                                color = composer.consume(LocalColors) as Colors,
                                composer = composer
                            ),
                            composer = composer,
                            i = 48,
                            i2 = 0
                        )
                    }

                }

            }

            2 -> {
                // Branch 2 draws nothing. It returns whether the arguments equal onSpeedChange and
                // currentPosition under ==, so the caller gets a Boolean rather than Unit.
                return p0 == onSpeedChange && p1 == currentPosition
            }

            3 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // onSpeedChange is a nullable Color here. null draws currentPosition as an
                    // untinted Image; otherwise currentPosition is drawn as an Icon tinted with
                    // that color. Separate replace groups keep the two cases apart.
                    val m = onSpeedChange as Color?
                    if (m == null) {
                        composer.startReplaceGroup(-926844669)
                        Image(
                            painter = currentPosition as Painter,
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
                    } else {
                        composer.startReplaceGroup(-926766921)
                        Icon(
                            painter = currentPosition as Painter, contentDescription = null,
                            tint = m,
                            modifier = null,
                            composer = composer,
                            i = 48,
                            i2 = 4
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val modifierC =
                        Modifier.padding(end = 20.dp)
                    // ContentLambda(8, currentPosition) lands in ContentLambda's last branch, so
                    // currentPosition must be a DareDetailColorSet for the play icon tint.
                    // onSpeedChange is used as the click action.
                    val composableLambda =
                        rememberComposableLambda(-61485215, true, ContentLambda(8, currentPosition), composer)
                    IconButton(
                        onClick = onSpeedChange as Function0<Unit>,
                        modifier = modifierC,
                        enabled = false,
                        interactionSource = null,
                        content = composableLambda,
                        composer = composer,
                        i = 24624,
                        i2 = 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every drawing branch ends here with Unit; only branch 2 returns earlier.
        return Unit

    }
}
