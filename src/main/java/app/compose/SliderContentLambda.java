/*
 * Composable body that works out colors and thumb size, then draws a clickable surface. The
 * container color comes from sliderColors, picked by the enabled flag and kept in
 * rememberUpdatedState. The content color comes from valueState with its alpha forced to full. The
 * thumb size comes from the optional provider and is 0 when none is given. The surface's content
 * is a StreakCalendar lambda over the value state, the padding values and the inner content.
 */
package app.compose;

import animation.AnimationState;
import app.mediaplayer.StreakCalendar;
import graphics.Color;
import graphics.SliderColorsHolder;
import interaction.InteractionSource;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import material.ButtonColors;
import material.MaterialComponentsKt;
import material.ThumbSizeProvider;
import padding.PaddingValuesHolder;
import runtime.ComposeHelpers;
import runtime.ComposeStateHolder;
import runtime.Composer;
import runtime.MutableFloatHolder;
import slider.SliderState;
import ui.Modifier;
import unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContentLambda implements Function2 {

	public final boolean enabled;
	public final SliderColorsHolder colors;
	public final ThumbSizeProvider thumbContent;
	public final InteractionSource interactionSource;
	public final ComposeStateHolder valueState;
	public final PaddingValuesHolder paddingValues;
	public final Function0 onClick;
	public final ButtonColors sliderColors;
	public final Modifier modifier;
	public final SliderState sliderState;
	public final functions.Function3 content;
	public SliderContentLambda(
			final Function0       onClick,
			final Modifier         modifier,
			boolean            enabled,
			final SliderColorsHolder colors,
			final ButtonColors      sliderColors,
			final SliderState        sliderState,
			final ThumbSizeProvider thumbContent,
			final InteractionSource  interactionSource,
			final MutableFloatHolder valueState,
			final PaddingValuesHolder paddingValues,
			final ComposableLambda   content) {
		this.onClick = onClick;
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.sliderColors = sliderColors;
		this.sliderState = sliderState;
		this.thumbContent = thumbContent;
		this.interactionSource = interactionSource;
		this.valueState = valueState;
		this.paddingValues = paddingValues;
		this.content = content;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer)p1;
		final int __slotId = ((Number)p2).intValue();
		AnimationState thumbSize;
		// Low bits equal to 2 with a skipping composer mean nothing changed, so drawing is
		// skipped.
		if ((__slotId & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				}
			 else {
					Composer dependency = composer;
				ButtonColors _this = sliderColors;
				// A null sliderColors throws a NullPointerException here, before any group is
				// opened.
				_this.getClass();
				composer.startReplaceGroup(-655254499);
				// Example: with enabled false the disabled container color is used; with true, the
				// normal one.
				long containerColor = enabled ? _this.containerColor : _this.disabledContainerColor;
				// rememberUpdatedState keeps one state object across recompositions and replaces
				// its value, so readers always see the latest color.
				ComposeStateHolder rememberUpdatedState = ComposeHelpers.rememberUpdatedState(new Color(containerColor), dependency);
																			composer.endGroup(false);
			final long l = ((Color)rememberUpdatedState.getValue()).value;
					// The constructor accepts only a MutableFloatHolder, so this cast holds; its
					// value is then read as a Color.
					final ComposeStateHolder valueState = (MutableFloatHolder) this.valueState;
	// Passes 1.0f as the alpha, so any alpha stored in the state's color is replaced with full
	// opacity.
	long l2 = Color.withAlpha(1.0f, ((Color)valueState.getValue()).value);
			final long l3 = l2;
				composer.startReplaceableGroup(1531744866);
			final ThumbSizeProvider thumbSizeProvider = thumbContent;
			// With no provider, thumbSize stays null and dp0 keeps its 0.
			if (thumbSizeProvider == null) {
				thumbSize = null;
			} else {
									thumbSize = thumbSizeProvider.thumbSize(enabled, interactionSource, composer, 0);
									}
			composer.endGroup(false);
			float dp0 = 0;
			if (thumbSize != null) {
									// Reading the animated state's value subscribes this body, so
									// thumb size changes recompose it.
									float dp = ((Dp)thumbSize.state.getValue()).value;
					dp0 = dp;
				}
			ComposableLambda composableLambda = ComposableLambdaFactory.create(400509303, new StreakCalendar(valueState, paddingValues, (ComposableLambda)content, 1), composer);
			final ComposableLambda l4 = composableLambda;
			// dependency is the same composer as composer; the value 0 for the last argument goes
			// with the 805306368 flags.
			MaterialComponentsKt.clickableSurface(onClick, modifier, enabled, colors, l, l3, sliderState, dp0, interactionSource, l4, dependency, 805306368, 0);
		}
		return Unit.INSTANCE;
	}
}
