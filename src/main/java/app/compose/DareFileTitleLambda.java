/*
 * Composable body that picks a title, builds a modifier that reports layout position, and draws a
 * rounded surface whose content is a PlaylistContent lambda given the width, the title and the
 * progress state. The title is the fallback text. When useFileName is set, the file's image URL is
 * used instead, with an empty string if the file or its URL is null. The progress state reaches
 * both the remembered position callback and the inner content.
 */
package app.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import app.playlist.details.PlaylistContent;
import app.playlist.details.WindowPositionUpdater;

import com.torvitor.android.data.source.newtwork.response.DareFile;

import lambdas.ComposableLambdaFactory;
import material.MaterialComponentsKt;
import runtime.ComposerEmptySlot;
import runtime.ComposerSlots;
import androidx.compose.runtime.Composer;
import shapes.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DareFileTitleLambda implements Function2 {

	public final boolean useFileName;
	public final DareFile file;
	public final String fallbackText;
	public final ParcelableSnapshotMutableFloatState progress;
	public final float width;
	public DareFileTitleLambda(
			final boolean          useFileName,
			final DareFile               file,
			final String           fallbackText,
			final ParcelableSnapshotMutableFloatState progress,
			final float            width) {
		this.useFileName = useFileName;
		this.file = file;
		this.fallbackText = fallbackText;
		this.progress = progress;
		this.width = width;
	}

	@Override
	public Object invoke(Object composer, Object __slotId) {
		Composer composer2 = (Composer)composer;
		final int val__slotId = ((Number)__slotId).intValue();
		// When the low two bits of the changed flags equal 2 and the composer allows skipping, the
		// body is skipped and the earlier output is kept.
		if ((val__slotId & 3) == 2 && composer2.getSkipping()) {
					composer2.skipToGroupEnd();
				}
			 else {
					String text = fallbackText;
			if (useFileName) {
				String imageUrl = null;
				if (file != null) {
									imageUrl = file.getImageUrl();
								}
				// This runs even when imageUrl is null, so with useFileName set the fallback text
				// is never shown; a null file or URL gives an empty title.
				text = imageUrl;
				if (text == null) {
					text = "";
				}
			}

			final String title = text;
			// imagePadding goes to the first modifier helper at three positions and is also the
			// corner radius of the surface; imageSize goes to the second helper.
			final float imagePadding = 10;
			final int imageSize = 108;
			Modifier windowPositionUpdated = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, imagePadding, imagePadding, 0.0f, imagePadding, 4), imageSize);
			composer2.startReplaceableGroup(230826328);
			Object rememberedValue = composer2.rememberedValue();
			Object composerEmptySlot = ComposerSlots.EMPTY;
			// The callback is built only when the slot is empty, so recompositions reuse the
			// WindowPositionUpdater holding the progress state captured on first composition.
			if (rememberedValue == composerEmptySlot) {
				rememberedValue = new WindowPositionUpdater(progress, 3);
				composer2.updateRememberedValue(rememberedValue);
			}
			Function1 onPositioned = (Function1)rememberedValue;
			// Closes the group opened for the remembered callback; start and end must stay paired
			// or later slots are misread.
			composer2.endReplaceableGroup();
			windowPositionUpdated = androidx.compose.ui.layout.a_2.d(windowPositionUpdated, onPositioned);
			MaterialComponentsKt.surface(windowPositionUpdated, RoundedCornerShapeKt.roundedCornerShape(imagePadding), 0L, 0.0f, ComposableLambdaFactory.create(8830976, new PlaylistContent(width, title, progress, 2), composer2), composer2, 1572870, 60);
		}
		return Unit.INSTANCE;
	}
}
