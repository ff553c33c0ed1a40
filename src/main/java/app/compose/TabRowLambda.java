/*
 * Composable body that draws one chip per string in items, in list order. The chip whose position
 * equals selectedIndex is selected and gets the primary color as background; the rest get the
 * surface color. Each chip's click action is a remembered ClickAction built from its position and
 * onSelect, rebuilt only when either changes. The label is a TextComposables lambda over the item
 * text.
 */
package app.compose;

import app.profile.TextComposables;

import collections.CalendarSaver;
import graphics.Colors;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import material.ColorScheme;
import material.ColorSchemeLocal;
import androidx.compose.runtime.Composer;
import runtime.ComposerSlots;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowLambda implements Function2 {

	public final List items;
	public final int selectedIndex;
	public final Function1 onSelect;
	public TabRowLambda(final int selectedIndex, final List items, final Function1 onSelect) {
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.onSelect = onSelect;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer)p1;
		final int __slotId = ((Number)p2).intValue();
		if ((__slotId & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				}
			 else {
					Iterator iterator = items.iterator();
			// i is the current position and i2 the next one; i takes i2 at the end of each pass,
			// so positions run 0, 1, 2, and so on.
			for (int i = 0, i2 = 0; iterator.hasNext(); i = i2) {
				Object item = iterator.next();
				i2 = i + 1;
				// i goes negative only after passing Integer.MAX_VALUE; the helper reports the
				// overflow, and throw null raises a NullPointerException if the helper returns.
				if (i < 0) {
					CalendarSaver.throwIndexOverflow();
					throw null;
				}
				// Every item must be a String or this cast throws ClassCastException.
				String text = (String)item;
				// A selectedIndex outside 0 to size minus 1, such as -1, leaves every chip
				// unselected.
				boolean selected = selectedIndex == i;
				long background;
				if (selectedIndex == i) {
					composer.startReplaceableGroup(2073925429);
					background = uishims.ComposableShims.primaryColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
					composer.endReplaceableGroup();
				} else {
					composer.startReplaceableGroup(2073928181);
					background = uishims.ComposableShims.surfaceColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
					composer.endReplaceableGroup();
				}
				Modifier modifier = androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, background, Colors.RECTANGLE);
				long l = uishims.ComposableShims.surfaceColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
				long defaultIconColor = uishims.ComposableShims.primaryColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
				final int _i2 = i;
				final Function1 _onSelect = onSelect;
				composer.startReplaceableGroup(2073908800);
				// The non-short-circuit | makes both changed checks run, so both slots are used on
				// every composition and later slots stay aligned.
				boolean onClick = composer.changed(_onSelect) | composer.changed(_i2);
				Object rememberedValue = composer.rememberedValue();
				if (onClick || rememberedValue == ComposerSlots.EMPTY) {
					// Example: the item at position 2 gets ClickAction(2, 0, onSelect), which is
					// kept until onSelect or the position changes.
					rememberedValue = new ClickAction(_i2, 0, _onSelect);
					composer.updateRememberedValue(rememberedValue);
				}
				Function0 function0 = (Function0)rememberedValue;
				composer.endReplaceableGroup();
				ComposableLambda composableLambda = ComposableLambdaFactory.create(1453254406, new TextComposables(text, 3), composer);
				ChipComponents.Chip(selected, function0, modifier, false, (kotlin.jvm.functions.Function2) composableLambda, null, null, l, defaultIconColor, composer, 24576);
			}
		}
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
