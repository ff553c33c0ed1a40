/*
 * Wraps Material and Foundation composables in fixed, plain-typed parameter lists, so code holding
 * an explicit composer can call each one by a single stable signature. Most functions just forward
 * their arguments and leave the rest to theme defaults. A few add layout: a weighted middle slot
 * in listCard and decorationBox, and fillMaxHeight in lazyColumn. handleNavigation and showMessage
 * work as a pair: the first collects the view model's events and turns errors into the screen's
 * message state, which a caller can read and pass to the second to show as a toast. appearedState
 * and onLifecycleEvent report when the screen has appeared and when its lifecycle changes.
 */
@file:JvmName("HubShims")

package uishims

import androidx.compose.foundation.Image
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.challenges.ChallengeSectionContent
import app.navigation.BackNavigation
import app.ui.color.ErrorDialog
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import com.torvitor.android.R
import effects.OnLifecycleEvent
import lifecycle.ModelScopes
import messages.ScreenMessage
import panes.PaneState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import widgets.DareTopBar

// Plain-typed forms of the composables that the merged helpers (app/util5/AuthUtils.kt,
// app/ui/support/UiUtils.kt) call through invented names from decompiled code with an explicit
// composer.

/** A screen's top bar: back, then the title. */
@Composable
fun topBar(title: String, onBack: () -> Unit) {
    DareTopBar(title = title, onBackClick = onBack)
}

/** A card that opens [onClick], in [shape], around [content]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun card(onClick: () -> Unit, modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    // This Card overload takes onClick, which is why ExperimentalMaterialApi is opted into; the
    // whole card is the tap target.
    Card(onClick = onClick, modifier = modifier, shape = shape, content = content)
}

/** Image(painter) in [modifier], placed and scaled as given. */
@Composable
fun image(painter: Painter, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) {
    // A null contentDescription leaves the image out of accessibility announcements.
    Image(painter, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)
}

/** A list row as a button: [leading], the [content] taking the rest of the row, then [trailing]. */
@Composable
fun listCard(
    content: @Composable () -> Unit,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
    leading: @Composable () -> Unit,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    shape: Shape,
    onClick: () -> Unit,
) {
    // The shape, colours and padding are the caller's, and the button itself handles the click and
    // its ripple.
    Button(onClick = onClick, modifier = modifier, colors = colors, contentPadding = contentPadding, shape = shape) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leading()
            // weight(1f) lets leading and trailing be measured first at their own size and gives
            // this box the width that is left, so long content is squeezed rather than pushing
            // trailing off the row.
            Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { content() }
            trailing()
        }
    }
}

/** A button on a gradient: [text] on [brush]. */
@Composable
fun gradientButton(text: String, modifier: Modifier, brush: Brush, onClick: () -> Unit) {
    // The gradient is drawn by the modifier behind the button, clipped to the theme's small shape.
    // The transparent background colour keeps the button from painting over it, and the null
    // elevation keeps it from casting a shadow.
    Button(
        onClick = onClick,
        modifier = modifier.background(brush, MaterialTheme.shapes.small),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
        elevation = null,
    ) { Text(text) }
}

/** The gradient of the app's call-to-action button: the theme's primary into its secondary. */
@Composable
fun actionGradient(): Brush = Brush.horizontalGradient(listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary))

/** The theme's background colour, packed. */
fun backgroundColor(colors: Colors): Long = colors.background.value.toLong()

/** The theme's surface colour, packed. */
fun surfaceColorOf(colors: Colors): Long = colors.surface.value.toLong()

/** Card(modifier, shape) { content }, the theme's colours. */
@Composable
fun plainCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    // There is no onClick here, so this card does not respond to taps.
    Card(modifier = modifier, shape = shape, content = content)
}

/** Scaffold { padding -> content(padding) }, the theme's defaults otherwise. */
@Composable
fun scaffold(content: @Composable (PaddingValues) -> Unit) {
    Scaffold(content = content)
}

/** Spacer(modifier) */
@Composable
fun spacer(modifier: Modifier) {
    Spacer(modifier)
}

/**
 * LazyColumn(modifier, verticalArrangement) { content }, taking the height left to it (a list whose
 * modifier wraps its height is otherwise measured to its items, and a search through it by scrolling
 * never settles); no arrangement is the top.
 */
@Composable
fun lazyColumn(modifier: Modifier, verticalArrangement: Arrangement.Vertical?, content: LazyListScope.() -> Unit) {
    // fillMaxHeight is chained after the caller's modifier, so a height the caller set earlier in
    // the chain still bounds the list.
    LazyColumn(modifier.fillMaxHeight(), verticalArrangement = verticalArrangement ?: Arrangement.Top, content = content)
}

/** Calls [action] with the screen's owner and each of its lifecycle events while the screen is shown. */
@Composable
fun onLifecycleEvent(action: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    OnLifecycleEvent(action)
}

/**
 * Carries out the view model's one-off events (ModelScopes.eventsOf): a place to go is navigated to
 * with the event's options and then [options], back leaves the screen, an error becomes the screen's
 * message (ModelScopes.messagesOf).
 */
@Composable
fun handleNavigation(model: ViewModel, navController: NavController, options: ((NavOptionsBuilder) -> Unit)?) {
    // Keyed on the model: collection starts when this enters composition, is cancelled when it
    // leaves, and restarts for a different model instance.
    LaunchedEffect(model) {
        ModelScopes.eventsOf(model).collect { event ->
            when (event) {
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}") {
                    // The event's own options are applied first and the caller's after, so where
                    // both set the same option the caller's value is the one that stays.
                    event.builder(this)
                    options?.invoke(this)
                }
                is Navigate -> navController.navigate(event.destination.routeName) {
                    event.builder(this)
                    options?.invoke(this)
                }
                // Pops one entry; when there is nothing to pop, popBackStack returns false, and
                // that result is ignored here.
                BackNavigation -> navController.popBackStack()
                is ErrorDialog -> ModelScopes.messagesOf(model).value = ScreenMessage(event.exception.message.orEmpty())
            }
        }
    }
}

/** Shows [message] once, as a toast; nothing when there is none. */
@Composable
fun showMessage(message: ScreenMessage?) {
    // The context is read during composition because the effect's body cannot read composition
    // locals.
    val context = LocalContext.current
    // Keyed on the message, so a toast shows when a message that differs by equals arrives, not on
    // every recomposition.
    LaunchedEffect(message) {
        if (message != null && message.text.isNotEmpty()) Toast.makeText(context, message.text, Toast.LENGTH_SHORT).show()
    }
}

/** The status bar's height, in dp. */
@Composable
fun topInset(): Float = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp().value }

/** One pane of choices: its title, then its options, the selected one in the primary colour; a tap picks one. */
@Composable
fun pane(state: PaneState, modifier: Modifier, onSelected: (Any?) -> Unit) {
    Column(modifier) {
        Text(state.title, style = MaterialTheme.typography.subtitle1)
        // Options are labelled by toString and matched to state.selected by equals, so only
        // options equal to it are highlighted; a null selected highlights none unless an option is
        // itself null.
        state.options.forEach { option ->
            Text(
                option.toString(),
                Modifier.fillMaxWidth().clickable { onSelected(option) }.padding(vertical = 8.dp),
                color = if (option == state.selected) MaterialTheme.colors.primary else Color.Unspecified,
            )
        }
    }
}

/** A list's "no items available" (app.challenges.ChallengeSectionContent.Subtitle, a list item). */
@Composable
fun emptyState(modifier: Modifier) {
    // Subtitle is composed as a lazy list item, so it sits in a one-item LazyColumn with user
    // scrolling turned off.
    LazyColumn(modifier, userScrollEnabled = false) { item { ChallengeSectionContent.Subtitle() } }
}

/** A section's title after its icon. */
@Composable
fun headerWithIcon(title: String, icon: Painter) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null description leaves screen readers with the title text alone.
        Icon(icon, contentDescription = null)
        Text(title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.h5)
    }
}

/** False on the first frame, true once the screen has appeared. */
@Composable
fun appearedState(): State<Boolean> {
    // remember keeps the same state object across recompositions, so the true written later is not
    // reset to false.
    val appeared = remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once after the first composition; the write schedules a
    // recomposition, so readers see false on the first frame and true from the next.
    LaunchedEffect(Unit) { appeared.value = true }
    return appeared
}

/** A banner: its icon, title and message on the theme's surface; a tap gives its type to [onClick]. */
@Composable
fun banner(title: String, message: String, modifier: Modifier, icon: Int, type: Int, onClick: (Any?) -> Unit) {
    // clickable comes before padding in the chain, so the padded area is tappable too; the Int
    // type is boxed when handed to onClick.
    Row(modifier.clickable { onClick(type) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A resource id of 0 is never valid on Android, so 0 here means no icon and
        // painterResource is not called.
        if (icon != 0) Icon(painterResource(icon), contentDescription = null)
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text(message, style = MaterialTheme.typography.body2)
        }
    }
}

/** A bottom bar's tab: its title, in the primary colour when [selected]. */
@Composable
fun tabItem(title: Int, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // title is a string resource id that stringResource resolves, not the text itself.
        Text(stringResource(title), color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
    }
}

/** A tab's content: its icon over its label. */
@Composable
fun tabItemContent(icon: @Composable () -> Unit, label: @Composable () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        icon()
        label()
    }
}

/** A text field's decoration: the field, then the trailing slot. */
@Composable
fun decorationBox(value: String, innerTextField: @Composable () -> Unit, trailing: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The inner field takes the width the trailing slot leaves, so the trailing slot keeps its
        // natural width.
        Box(Modifier.weight(1f)) { innerTextField() }
        trailing()
    }
}
