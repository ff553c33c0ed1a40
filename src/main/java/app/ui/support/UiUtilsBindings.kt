/*
 * Maps the member names that UiUtils' screens call onto real Compose, lifecycle and app types:
 * composer queries, a write-only restart block setter, theme colours and text styles, and view
 * model and state accessors. Almost every binding is a one-line extension that forwards to the
 * real member, so it behaves exactly as that member does. The colour getters differ: they return a
 * colour's raw packed bits as a Long. copyStyle also differs, because it applies only the colour
 * argument and ignores every other parameter it takes.
 */
package app.ui.support

import app.signup.screenAction
import androidx.compose.foundation.border
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.challenges.ChallengesState
import app.history.HistoryState
import app.theme2.AppTypography
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.StateFlow
import lifecycle.ModelScopes
import messages.ScreenMessage

// What app/ui/support/UiUtils.kt calls on real types under other names: the composer's members as the
// decompiled code names them, the restart block, the theme's colours and styles, and the view
// models' and states' members under the names the screens read (declared in UiUtils' own package,
// so its lines stay as they are).

fun Composer.isSkipping(): Boolean = skipping

/**
 * Returns the composition locals in effect at the composer's current position.
 */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Ends a group: a node group (endNode) or a replaceable one. */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * These three typed overloads each resolve to Composer's matching primitive changed overload, so
 * the Boolean, Float or Int is compared with the value its slot held last time without being
 * boxed.
 */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** The restart block of a scope (`scope.block = restart`), a `(Composer, Int) -> Unit`. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** A border of [width] dp drawn with [brush] around [shape] (the decompiled code's border element). */
fun borderElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

// The theme's colours and styles under the screens' names.

fun Colors.isLight(): Boolean = isLight

/**
 * Color.value is the packed ULong, and toLong keeps the same 64 bits. Color(x.toULong()) therefore
 * rebuilds the exact colour, which is how copyStyle turns its Long back into a Color.
 */
fun Colors.contentColor(): Long = onBackground.value.toLong()

fun Colors.secondaryColor(): Long = secondary.value.toLong()

fun Colors.backgroundColor(): Long = background.value.toLong()

/**
 * The screens' headline, label and body styles are Material's h5, button and body2.
 */
val Typography.headline: TextStyle get() = h5

val Typography.label: TextStyle get() = button

val Typography.body: TextStyle get() = body2

/**
 * style.copy(color, fontSize, fontWeight, fontStyle, letterSpacing, ..., lineHeight); `defaults` is
 * the decompiled copy's mask: bit n set keeps parameter n as the style has it (bit 0 is the color).
 */
fun TextStyle.Companion.copyStyle(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    fontFamily: FontFamily?,
    textDecoration: TextDecoration?,
    defaults: Int,
): TextStyle = if (defaults and 1 == 0) style.copy(color = Color(color.toULong())) else style

/** The view model's creation extras. */
fun HasDefaultViewModelProviderFactory.defaultExtras(): CreationExtras = defaultViewModelCreationExtras

// The view models and states as the screens of UiUtils read them.

val ChallengesViewModel.stateFlow: StateFlow<ChallengesState> get() = uiState

/**
 * Messages come from ModelScopes.messagesOf for this view model rather than from a member of the
 * view model itself.
 */
val ChallengesViewModel.messageFlow: StateFlow<ScreenMessage> get() = ModelScopes.messagesOf(this)

/**
 * A challenge opens its tasks for a signed-in user; a guest is sent to sign in (the first commit's
 * bound reference, app.signup.ScreenActionHandler kind 3).
 */
fun ChallengesViewModel.handleItemClick(item: Any?) = screenAction<Any?>(this, "handleItemClick", 3)(item)

/** The challenges to start. */
val ChallengesState.topItems: List<Product>? get() = availableProducts

/** The challenges done. */
val ChallengesState.items: List<Product>? get() = doneProducts

/** The challenges under way. */
val ChallengesState.otherItems: List<Product>? get() = activeProducts

/** Whether the user may open every challenge. */
val ChallengesState.showAll: Boolean get() = hasSubscription

/**
 * History exposes uiStateFlow where challenges exposes uiState; both appear to the screens under
 * the same name, stateFlow.
 */
val HistoryViewModel.stateFlow: StateFlow<HistoryState> get() = uiStateFlow

val HistoryViewModel.messageFlow: StateFlow<ScreenMessage> get() = ModelScopes.messagesOf(this)

val HistoryState.title: String get() = name

/**
 * The type is inferred from uiStateFlow, so it follows whatever OnboardingViewModel declares.
 */
val OnboardingViewModel.stateFlow get() = uiStateFlow

/** The app's text family (the display family its typography is built from). */
val AppTypography.appFontFamily: FontFamily get() = displayFamily

/** The rating scale's step labels: the typography's caption. */
fun AppTypography.stepLabelStyle(typography: Typography): TextStyle = typography.caption
