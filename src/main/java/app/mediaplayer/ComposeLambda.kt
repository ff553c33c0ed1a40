/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer and a changed mask. Each constructor fixes kind (1 for the leading-icon button, 0 for
 * the challenge detail, 2 for the story content) and stores its arguments in shared untyped
 * fields. invoke reads kind to cast those fields back into the right argument positions. The
 * changed argument is never read; instead, flags with its lowest bit set goes through V.e_2.b0.
 */
package app.mediaplayer

import app.challenge.ChallengeDetailContent
import app.components.ButtonComposables
import model.MediaType
import app.stories.ComposableFunctionsC

/** Restart lambda that recomposes one of three screens, chosen by [kind]. */
class ComposeLambda : Function2<V.r_2, Int, Unit> {
    val kind: Int
    val title: String
    /**
     * Shared slot: it holds leadingIcon for kind 1, description for kind 0 and the story text for
     * kind 2.
     */
    val content: Any
    val enabled: Boolean
    val modifier: h0.p_2
    /**
     * Shared slot: it holds colors for kind 1, onClose for kind 0 and mediaType for kind 2. The
     * casts in invoke only hold because each constructor stores the matching type here.
     */
    val extra: Any?
    val callback: Any?
    val flags: Int

    constructor(
        title: String,
        leadingIcon: Any,
        enabled: Boolean,
        modifier: h0.p_2,
        colors: S.N_2,
        onClick: Function0<Unit>,
        flags: Int,
    ) {
        kind = 1
        this.title = title
        content = leadingIcon
        this.enabled = enabled
        this.modifier = modifier
        extra = colors
        callback = onClick
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: V.r_2, changed: Int) {
        // Any kind other than 0 or 1 falls to StoryContent. The constructors only ever set 2 on
        // that path, and there callback holds the image URL string, not a function.
        when (kind) {
            0 -> ChallengeDetailContent(
                title,
                content as String,
                modifier,
                callback as Function0<Unit>,
                extra as Function0<Unit>,
                enabled,
                composer,
                V.e_2.b0(flags or 1),
            )
            1 -> ButtonComposables.LeadingIconButton(
                title,
                content,
                enabled,
                modifier,
                extra as S.N_2,
                callback as Function0<Unit>,
                composer,
                V.e_2.b0(flags or 1),
            )
            else -> ComposableFunctionsC.StoryContent(
                title,
                content as String,
                callback as String,
                extra as MediaType,
                enabled,
                modifier,
                composer,
                V.e_2.b0(flags or 1),
            )
        }
    }

    constructor(
        title: String,
        description: String,
        modifier: h0.p_2,
        onBack: Function0<Unit>,
        onClose: Function0<Unit>,
        enabled: Boolean,
        flags: Int,
    ) {
        kind = 0
        this.title = title
        content = description
        this.modifier = modifier
        callback = onBack
        extra = onClose
        this.enabled = enabled
        this.flags = flags
    }

    constructor(
        title: String,
        story: String,
        imageUrl: String,
        mediaType: MediaType,
        enabled: Boolean,
        modifier: h0.p_2,
        flags: Int,
    ) {
        kind = 2
        this.title = title
        content = story
        callback = imageUrl
        extra = mediaType
        this.enabled = enabled
        this.modifier = modifier
        this.flags = flags
    }
}
