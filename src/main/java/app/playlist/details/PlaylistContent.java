/*
 * Four composable bodies chosen by kind. Kinds 0 to 2 are identical except for the effect class
 * and group key. Each remembers a scroll state, computes a scroll target as maxValue times height
 * divided by size, and remembers an effect for that target. The effect and target go to
 * ComposeHelpers.launchedEffect, and the image at the source URL is then drawn full width,
 * scrollable and top-start aligned. Kind 3, built by the second constructor, draws the playlist
 * image inside a padded card of size 108. It passes the same height state to a position callback
 * and to its inner kind-1 content, and that content reads it to compute the target.
 */
package app.playlist.details;

import events.EventBundle;

import material.PlaylistService;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerSlots;

import app.compose.ScrollToItemCoroutine;

import app.profile.ScrollToOffsetLambda;

import images.ImageHelpers;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.ui.layout.PositionModifiers;

import com.torvitor.android.data.source.newtwork.response.Playlist;

import lambda.ComposableLambdaFactory;

import shape.RoundedCornerShapeKt;

import navigation.ComposeNavHost;

import theme.ComposableFunctionsC;

import scale.ContentScaleHolder;

import painter.ImagePainter;

import imageview.ImageComposables;

import ui.Alignment;
import ui.AlignmentValue;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaylistContent implements Function2 {
    /**
     * Holds a String URL for kinds 0 to 2 and a Playlist for kind 3; the casts in invoke depend on
     * building each kind with the matching constructor.
     */
    public final Object source;
    public final int kind;
    /**
     * Shared snapshot state; reading it during composition ties the scroll target to its current
     * value.
     */
    public final ParcelableSnapshotMutableFloatState height;
    /**
     * The divisor of the target; a size of 0 gives Infinity, or NaN when the numerator is also 0,
     * rather than an exception.
     */
    public final float size;

    public PlaylistContent(float size, String str, ParcelableSnapshotMutableFloatState snapshotMutableFloatState, int kind) {
        this.kind = kind;
        this.size = size;
        this.source = str;
        this.height = snapshotMutableFloatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EventBundle scrollState = ComposeNavHost.rememberState(composer);
                    float maxValue = scrollState.maxValue.getValue();
                    // Example: maxValue 600, height 150 and size 300 give a target of 300.
                    Float f = Float.valueOf((maxValue * this.height.getFloatValue()) / this.size);
                    composer.startReplaceGroup(-1725425972);
                    // The non-short-circuit | makes both changed calls run every time, so the
                    // composer sees the same sequence of checks on each pass.
                    boolean changed = composer.changed(scrollState) | composer.changed((float) f);
                    Object effect = composer.rememberedValue();
                    // The effect is rebuilt only when the scroll state or the target changes, or
                    // on first composition; otherwise the remembered instance is reused.
                    if (changed || effect == ComposerSlots.EMPTY) {
                        effect = new ScrollToOffsetJob(scrollState, (float) f, null);
                        composer.updateRememberedValue(effect);
                    }
                    // The group must be closed before the effect is used, so the remembered slot
                    // stays inside its own group.
                    composer.endReplaceGroup();
                    ComposeHelpers.launchedEffect(composer, f, (Function2) effect);
                    // A String cast is required here; this branch fails if it was built with a
                    // Playlist.
                    ImagePainter imageLoader = ImageHelpers.rememberPainter((String) this.source, composer);
                    Modifier modifier = ComposeNavHost.scroll(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), scrollState, 12);
                    AlignmentValue upStart = Alignment.TOP_START;
                    ImageComposables.image(imageLoader, modifier, ComposableFunctionsC.placeholder(composer), null, null, null, null, null, upStart, ContentScaleHolder.SCALE, 0.0f, null, 0, composer, 805306416, 14832);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    EventBundle scrollState2 = ComposeNavHost.rememberState(composer2);
                    float maxValue2 = scrollState2.maxValue.getValue();
                    Float f2 = Float.valueOf((maxValue2 * this.height.getFloatValue()) / this.size);
                    // Each kind uses its own group key, which keeps its remembered effect apart
                    // from the others.
                    composer2.startReplaceGroup(1657342178);
                    boolean changed2 = composer2.changed(scrollState2) | composer2.changed((float) f2);
                    Object effect2 = composer2.rememberedValue();
                    if (changed2 || effect2 == ComposerSlots.EMPTY) {
                        // Differs from kind 0 only in the effect class it builds.
                        effect2 = new ScrollToOffsetLambda(scrollState2, (float) f2, null);
                        composer2.updateRememberedValue(effect2);
                    }
                    composer2.endReplaceGroup();
                    ComposeHelpers.launchedEffect(composer2, f2, (Function2) effect2);
                    ImagePainter imageLoader2 = ImageHelpers.rememberPainter((String) this.source, composer2);
                    Modifier modifier2 = ComposeNavHost.scroll(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), scrollState2, 12);
                    AlignmentValue upStart2 = Alignment.TOP_START;
                    ImageComposables.image(imageLoader2, modifier2, ComposableFunctionsC.placeholder(composer2), null, null, null, null, null, upStart2, ContentScaleHolder.SCALE, 0.0f, null, 0, composer2, 805306416, 14832);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    EventBundle scrollState3 = ComposeNavHost.rememberState(composer3);
                    float maxValue3 = scrollState3.maxValue.getValue();
                    Float f3 = Float.valueOf((maxValue3 * this.height.getFloatValue()) / this.size);
                    composer3.startReplaceGroup(2098182447);
                    boolean changed3 = composer3.changed(scrollState3) | composer3.changed((float) f3);
                    Object effect3 = composer3.rememberedValue();
                    if (changed3 || effect3 == ComposerSlots.EMPTY) {
                        // Builds ScrollToItemCoroutine with the same arguments as the other kinds.
                        effect3 = new ScrollToItemCoroutine(scrollState3, (float) f3, null);
                        composer3.updateRememberedValue(effect3);
                    }
                    composer3.endReplaceGroup();
                    ComposeHelpers.launchedEffect(composer3, f3, (Function2) effect3);
                    ImagePainter imageLoader3 = ImageHelpers.rememberPainter((String) this.source, composer3);
                    Modifier modifier3 = ComposeNavHost.scroll(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), scrollState3, 12);
                    AlignmentValue upStart3 = Alignment.TOP_START;
                    ImageComposables.image(imageLoader3, modifier3, ComposableFunctionsC.placeholder(composer3), null, null, null, null, null, upStart3, ContentScaleHolder.SCALE, 0.0f, null, 0, composer3, 805306416, 14832);
                }
                return Unit.INSTANCE;
            // Reached for kind 3, which is set only by the Playlist constructor.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // source is a Playlist here; its image URL becomes the inner content's source.
                    String str = ((Playlist) this.source).getImage();
                    Modifier cardModifier = SizeModifiers.size(LayoutModifiers.padding(ModifierCompanion.INSTANCE, 10, 10, 0.0f, 10, 4), 108);
                    composer4.startReplaceGroup(-1554668149);
                    Object positionCallback = composer4.rememberedValue();
                    // Has no keys, so the callback is created once and kept for the life of this
                    // composition; it captures the final height field.
                    if (positionCallback == ComposerSlots.EMPTY) {
                        positionCallback = new WindowPositionUpdater(this.height, 1);
                        composer4.updateRememberedValue(positionCallback);
                    }
                    composer4.endReplaceGroup();
                    // The inner content is a new kind-1 PlaylistContent that shares this height
                    // and size, wrapped under a fixed key.
                    PlaylistService.card(PositionModifiers.onPositioned(cardModifier, (Function1) positionCallback), RoundedCornerShapeKt.create(10), 0L, 0.0f, ComposableLambdaFactory.remember(-157672167, new PlaylistContent(this.size, str, this.height, 1), composer4), composer4, 1572870, 60);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 3, which routes invoke to the card branch.
     */
    public PlaylistContent(Playlist playlist, ParcelableSnapshotMutableFloatState height, float size) {
        this.kind = 3;
        this.source = playlist;
        this.height = height;
        this.size = size;
    }
}
