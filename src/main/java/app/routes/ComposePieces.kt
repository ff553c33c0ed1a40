/*
 * Wraps the app's shared composables in screen-level functions with named, defaulted parameters,
 * so the route screens can draw bars, dialogs, buttons, fields, cards and pagers with one short
 * call. Each wrapper reads theme values at the call site, adapts plain Kotlin lambdas and
 * composables to the shapes the callee takes (jvmFunction, jvmFunction1, packedOf,
 * composable-lambda wrappers), and passes currentComposer with zeros for the trailing int
 * arguments. Most wrappers keep no state of their own. The field wrapper remembers whether a
 * secret is revealed, and the pager wrapper drives an auto-advancing, looping pager with two
 * effects that share its state.
 */
package app.routes

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.ActionButtonRow
import app.compose.ButtonContentLambda
import app.compose.ButtonVariantContent2
import app.compose.DareButtonContent
import app.compose.LayoutSlotLambda
import app.compose.SurfaceContentLambda
import app.compose.TabRowLambda
import app.compose.TextComposable
import app.compose.ToolbarLambda
import dialog.ConfirmDialog
import app.compose.ButtonRowConstraints
import app.compose.DialogContent
import app.compose.ImageHeaderContent
import app.compose.InfoCardContent
import fields.FieldFunctions
import com.torvitor.android.R
import uishims.jvmFunction
import uishims.jvmFunction1
import uishims.packedOf

// The first commit's pieces as the screens of app/routes draw them: each screen's top bar, dialog,
// button or field calls one of these, and these run the pieces.

/**
 * The top bar: a back icon, the title and, with [onAction], a text button labelled [actionTitle]
 * (or, [locked], a lock), as DialogContent draws them in ButtonRowConstraints' constraint set.
 */
@Composable
internal fun TopBarPiece(title: String?, onBack: () -> Unit, actionTitle: String? = null, onAction: (() -> Unit)? = null, locked: Boolean = false) {
    // Colours and typography are read here, in the caller's theme, and passed down as values.
    val colors = MaterialTheme.colors
    val typography = MaterialTheme.typography
    // Remembered without keys, so the constraint set is built once for each call site.
    val constraints = remember { ConstraintSet { ButtonRowConstraints(0, 0f)(this) } }
    val backIcon = painterResource(R.drawable.ic_arrow_back)
    ConstraintLayout(constraints, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Colours go through packedOf. The boolean onAction != null tells DialogContent whether to
        // draw the action at all, and locked and actionTitle only matter when it does.
        DialogContent(
            onBack, title, packedOf(colors.onBackground), typography.h6, backIcon, packedOf(colors.onBackground),
            onAction != null, onAction, locked, actionTitle, packedOf(colors.primary), typography.button,
        ).invoke(currentComposer, 0)
    }
}

/** An error as ActionButtonRow draws it: "Oops!", [message] and OK, which (as dismissing does) calls [onDismiss]. */
@Composable
internal fun ErrorDialogPiece(message: String, onDismiss: () -> Unit) {
    // The same onDismiss runs for a tap outside, for back and for OK, so the caller clears its
    // error state in one place.
    Dialog(onDismissRequest = onDismiss) { ActionButtonRow(message, onClick = onDismiss) }
}

/**
 * A question as ConfirmDialog asks it: [title] and, if any, [description] over a button that
 * dismisses ([dismissLabel], none without it) and one that confirms ([confirmLabel]).
 */
@Composable
internal fun ConfirmDialogPiece(title: String, description: String?, dismissLabel: Int?, confirmLabel: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val typography = MaterialTheme.typography
    val titleContent = d0.a_2(@Composable {
        Text(title, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = typography.h6)
    }, true, 1540713092)
    val descriptionContent = d0.a_2(@Composable {
        // With a null description the slot still exists but draws nothing.
        if (description != null) Text(description, Modifier.fillMaxWidth().padding(top = 12.dp), textAlign = TextAlign.Center, style = typography.body1)
    }, true, -1352487117)
    // The plain dismiss and confirm callbacks are adapted with jvmFunction before they are handed
    // over.
    ConfirmDialog(
        titleContent, descriptionContent, dismissLabel, confirmLabel, jvmFunction(onDismiss), jvmFunction(onConfirm), Modifier, true,
        currentComposer, 0, 0,
    )
}

/** A setting turned on and off: its label and a switch, as FieldFunctions.textLabel draws them. */
@Composable
internal fun SwitchRowPiece(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // No state is kept here; the caller supplies checked on every composition and receives each
    // toggle through onChange.
    FieldFunctions.textLabel(label, checked, Modifier, true, onChange, currentComposer, 0, 0)
}

/**
 * The daily reminder as InfoCardContent draws it: its switch, [time], and while it is on a button
 * to change the time.
 */
@Composable
internal fun ReminderCardPiece(checked: Boolean, time: String, onChange: (Boolean) -> Unit, onChangeTime: () -> Unit) {
    // The callbacks are adapted with jvmFunction1 and jvmFunction, and the composable returned by
    // InfoCardContent is invoked at once.
    InfoCardContent(Modifier, checked, jvmFunction1(onChange), time, jvmFunction(onChangeTime)).invoke(currentComposer, 0)
}

/** A label for the button pieces: [text] in the buttons' label style (ToolbarLambda), as a composable lambda. */
private fun buttonLabel(text: String): d0.a_2 =
    d0.a_2(ToolbarLambda(d0.a_2(@Composable { Text(text) }, true, -1573301233), 0), true, 1218730641)

/**
 * A button labelled [text]: filled (w7.ButtonComposables.SlotButton) or, [outlined], outlined
 * (t7.ComposableFunctionsB.SlotButton); both draw ButtonVariantContent around the label.
 */
@Composable
internal fun ButtonPiece(text: String, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth(), enabled: Boolean = true, outlined: Boolean = false) {
    // Both branches take the same arguments and differ only in the outlined or filled button
    // colours.
    val style = MaterialTheme.typography.button
    if (outlined) {
        t7.ComposableFunctionsB.SlotButton(
            buttonLabel(text), modifier, enabled, null, null, ButtonDefaults.outlinedButtonColors(), ButtonDefaults.ContentPadding, null,
            style, onClick, currentComposer, 0, 0,
        )
    } else {
        w7.ButtonComposables.SlotButton(
            buttonLabel(text), modifier, enabled, null, null, ButtonDefaults.buttonColors(), ButtonDefaults.ContentPadding, null,
            style, onClick, currentComposer, 0, 0,
        )
    }
}

/** A button drawn as its text only, without a ripple (w7.ButtonComposables.ContentButton in PaddedContainer). */
@Composable
internal fun PlainButtonPiece(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A zero-width transparent border and text-button colours make the button look like plain
    // text.
    w7.ButtonComposables.ContentButton(
        buttonLabel(text), null, null, modifier, ButtonDefaults.textButtonColors(), BorderStroke(0.dp, Color.Transparent),
        ButtonDefaults.TextButtonContentPadding, MaterialTheme.shapes.small, MaterialTheme.typography.button, onClick, currentComposer, 0,
    )
}

/** An icon button showing the drawable [icon] in the content colour (ButtonContentLambda). */
@Composable
internal fun IconButtonPiece(icon: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The tint is read from LocalContentColor, so the icon follows the colour of the content
    // around it.
    val tint = androidx.compose.material.LocalContentColor.current
    ButtonContentLambda(onClick, modifier, painterResource(icon), packedOf(tint)).invoke(currentComposer, 0)
}

/** A filled button whose label is [text] after [leading] (LayoutSlotLambda), in the button text style (ButtonVariantContent2). */
@Composable
internal fun SlotButtonPiece(text: String, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth(), leading: @Composable () -> Unit) {
    // The label and the leading slot are combined into one composable.
    val label = LayoutSlotLambda(buttonLabel(text), d0.a_2(leading, true, 466719235), w7.ButtonComposables.NONE, 0)
    // Adapts the combined label to the three-argument function that ButtonVariantContent2 takes:
    // only the second argument is forwarded to label.invoke, and the first and third are dropped.
    val content = object : mc.l {
        override fun g(p1: Any?, p2: Any?, p3: Any?): Any? = label.invoke(p2, 0)
    }
    // enabled is fixed at true here, so a caller cannot disable this button.
    S.U_2.a(onClick, modifier, true, null, null, null, null, ButtonDefaults.buttonColors(), ButtonDefaults.ContentPadding,
        ButtonVariantContent2(content, 0), currentComposer, 0, 0x78)
}

/** A button labelled [text] that shows while [visible] (DareButtonContent's button, in AnimatedVisibility). */
@Composable
internal fun ShownButtonPiece(visible: Boolean, text: String, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
    // When visible turns false, the button animates out and leaves composition rather than staying
    // on screen disabled.
    AnimatedVisibility(visible) {
        DareButtonContent(jvmFunction(onClick), modifier, buttonLabel(text)).g(this, currentComposer, 0)
    }
}

/**
 * A form's field: [label] over the value, the check's icon at its end (M8.FormFields.FormField, or
 * Q7.FieldFunctions.LabelledInputField for a field of several lines); a [secret] shows as dots until
 * its visibility toggle at the end (ExpandableSectionLambda) shows it.
 */
@Composable
internal fun FormFieldPiece(label: String, value: String, validation: validation.ValidationResult, secret: Boolean, singleLine: Boolean, onChange: (String) -> Unit) {
    // Remembered per field, so a revealed secret stays revealed across recompositions and is
    // masked again when the field leaves composition.
    val shown = remember { androidx.compose.runtime.mutableStateOf(false) }
    // For example, secret true and shown false draw the value as dots; once the toggle sets shown,
    // the value is drawn as typed. A non-secret field is never masked.
    val transformation = if (secret && !shown.value) PasswordVisualTransformation() else VisualTransformation.None
    // Secret fields ask for the password keyboard, so input suggestions are off.
    val keyboard = KeyboardOptions(keyboardType = if (secret) KeyboardType.Password else KeyboardType.Text)
    val style = MaterialTheme.typography.body1
    val toggleTint = packedOf(MaterialTheme.colors.onBackground)
    // Keyed on the tint, so a theme change rebuilds the toggle; it is given shown, which is how a
    // tap on it switches the masking above.
    val toggle = if (secret) remember(toggleTint) { app.compose.ExpandableSectionLambda(shown, true, toggleTint) } else null
    // Only a one-line, non-secret field takes the first branch. Secret or multi-line fields use
    // LabelledInputField, the only one that receives the toggle.
    if (singleLine && !secret) {
        val labelContent = d0.a_2(@Composable { Text(label, style = MaterialTheme.typography.caption) }, true, -1109873451)
        M8.FormFields.FormField(
            value, onChange, validation, {}, Modifier.fillMaxWidth(), style, transformation, keyboard, KeyboardActions.Default,
            labelContent, currentComposer, 0,
        )
    } else {
        Q7.FieldFunctions.LabelledInputField(
            value, onChange, {}, validation, Modifier.fillMaxWidth(), packedOf(Color.Unspecified), style, label, transformation,
            keyboard, KeyboardActions.Default, singleLine, toggle, currentComposer, 0, 0, 0,
        )
    }
}

/** A one-line field of [value] (Q7.FieldFunctions.InputField); the keyboard's done action calls [onDone]. */
@Composable
internal fun InputFieldPiece(value: String, onChange: (String) -> Unit, modifier: Modifier, onDone: () -> Unit) {
    // The check passed in is always ValidationOk and singleLine is true; onDone is the keyboard's
    // done action.
    Q7.FieldFunctions.InputField(
        value, onChange, {}, validation.ValidationOk, modifier, packedOf(Color.Unspecified), MaterialTheme.typography.body1, 0, true,
        onDone, currentComposer, 0, 0,
    )
}

/**
 * A message card of string resources (SurfaceContentLambda around SettingsItemContent): [title],
 * [text] and a button [confirmLabel], beside which [dismissLabel] (if any) calls [onDismiss].
 */
@Composable
internal fun MessageCardPiece(title: Int, text: Int, dismissLabel: Int?, onDismiss: () -> Unit, confirmLabel: Int, onConfirm: () -> Unit, modifier: Modifier = Modifier) {
    // Labels are passed as string resource ids, and the returned composable is invoked at once in
    // place.
    SurfaceContentLambda(modifier, title, text, dismissLabel, onDismiss, confirmLabel, ButtonDefaults.buttonColors(), onConfirm)
        .invoke(currentComposer, 0)
}

/** Draws one of the first commit's cached composable lambdas (BannerHolder.lambda and the like) in place. */
@Composable
internal fun Piece(lambda: androidx.compose.runtime.internal.ComposableLambda) {
    // The lambda is invoked directly in the current composition, so its content becomes part of
    // the caller's layout.
    lambda.invoke(currentComposer, 0)
}

/**
 * A file as ImageHeaderContent's card shows it: its picture (a placeholder without one), [duration]
 * by the clock icon, [name] on up to two lines, [footnote], and the arrow unless [compact].
 */
@Composable
internal fun FileCardPiece(imageUrl: String?, name: String, duration: String, footnote: String, compact: Boolean = false) {
    // An empty URL is treated like null, so both give the placeholder; any other string is parsed
    // with Uri.parse.
    ImageHeaderContent(imageUrl?.takeIf { it.isNotEmpty() }?.let(android.net.Uri::parse), compact, name, footnote, duration)
        .invoke(currentComposer, 0)
}

/** The message under a field whose value fails its check, in the theme's error colour (TextComposable). */
@Composable
internal fun FieldErrorPiece(text: String) {
    // Reads the material3 typography and colour scheme, while most pieces here read the older
    // material theme.
    val style = androidx.compose.material3.MaterialTheme.typography.bodySmall
    // TextComposable returns a function, which the trailing () calls at once.
    TextComposable(
        text, Modifier, androidx.compose.material3.MaterialTheme.colorScheme.error, androidx.compose.ui.unit.TextUnit.Unspecified,
        androidx.compose.ui.unit.TextUnit.Unspecified, null, null, androidx.compose.ui.unit.TextUnit.Unspecified,
        androidx.compose.ui.text.style.TextOverflow.Clip, true, null, style, 0, 0, 0,
    )()
}

/** A choice of [items] as a row of chips, the one at [selectedIndex] marked (TabRowLambda over ChipComponents.Chip). */
@Composable
internal fun ChipRowPiece(items: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // The row scrolls sideways, so a long list of chips runs off to the right instead of wrapping.
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        TabRowLambda(selectedIndex, items, onSelect).invoke(currentComposer, 0)
    }
}

/** The search field (fields.FieldFunctions.inputField): [placeholder] while empty, clear while not; it asks for the keyboard as it shows. */
@Composable
internal fun SearchFieldPiece(query: String, onQuery: (String) -> Unit, placeholder: String, modifier: Modifier) {
    // The requester is remembered so it survives recomposition. The clear action calls onQuery
    // with an empty string, so clearing goes through the same path as typing.
    val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
    FieldFunctions.inputField(query, onQuery, {}, focus, modifier, placeholder, 0, { onQuery("") }, currentComposer, 0)
}

/** A row of a list: [title] and an arrow; a tap (on it or the arrow) calls [onClick] (fields.FieldFunctions.buttonRow). */
@Composable
internal fun ListRowPiece(title: String, onClick: () -> Unit) {
    val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
    // The row's own callback ignores the value it receives and calls onClick, the same as the
    // trailing action.
    FieldFunctions.buttonRow(title, { _: Any -> onClick() }, {}, focus, Modifier, "", 1, onClick, currentComposer, 0, 0)
}

/** A bar with a close icon (IconLambdaHolder's; a tap calls [onClose]) and [title] (toolbar.ToolbarComponents.toolbar). */
@Composable
internal fun ToolbarPiece(title: String, onClose: () -> Unit) {
    // The first commit's close icon: ic_close in the colour scheme's icon colour.
    val closeIcon = app.ui.animation.IconLambdaHolder.content
    // The background is passed as transparent, so the bar shows whatever lies behind it.
    toolbar.ToolbarComponents.toolbar(
        Modifier, onClose, closeIcon, null, title, MaterialTheme.typography.h5, packedOf(Color.Transparent), currentComposer, 0, 0,
    )
}

/** A row that is tapped rather than typed into: [text], and [icon] at its end; either calls [onClick] (toolbar.ToolbarComponents.iconTextField). */
@Composable
internal fun IconFieldPiece(text: String, icon: Int, onClick: () -> Unit) {
    val style = MaterialTheme.typography.body1
    // The same onClick is passed for both the row and the icon, so either tap does the same thing.
    toolbar.ToolbarComponents.iconTextField(
        Modifier, painterResource(icon), packedOf(MaterialTheme.colors.surface), text, style, 0L,
        "", style, 0L, false, true, onClick, onClick, currentComposer, 0, 0, 0,
    )
}

/** The first page of FilePagerPiece's pager: the middle of its pages, so that it loops both ways (FilePagerPage's offset). */
private const val LOOP_START = 1073741823

/**
 * [files] as an auto-advancing looping pager: a page a file (FilePagerPage, tagged "[tag]_index",
 * on accompanist's HorizontalPager); every 7 s (CountdownCoroutine) it turns to the next page
 * (ShowSnackbarEffect, PagerScrollCoroutine), unless the user is dragging it
 * (LazyListScrollCoroutine); a tap on a page calls [onFileClick].
 */
@Composable
internal fun FilePagerPiece(files: List<com.torvitor.android.data.source.newtwork.response.DareFile>, tag: String, onFileClick: (com.torvitor.android.data.source.newtwork.response.DareFile) -> Unit) {
    // Starts at LOOP_START, half of the Int.MAX_VALUE pages given below, which leaves about as
    // many pages to swipe back as forward.
    val pagerState = com.google.accompanist.pager.rememberPagerState(LOOP_START)
    // Shared by the drag watcher and the turn effect: the watcher writes it while the user drags,
    // and the turn reads it.
    val advancing = remember { androidx.compose.runtime.mutableStateOf<Any?>(true) }
    // Serves as the key of the countdown effect below; each new value written into it restarts
    // that effect.
    val countdown = remember { androidx.compose.runtime.mutableStateOf(0L) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Keyed on the pager state, so one watcher runs for as long as the pager stays in composition.
    androidx.compose.runtime.LaunchedEffect(pagerState) { app.compose.LazyListScrollCoroutine(advancing, pagerState)(this) }
    androidx.compose.runtime.LaunchedEffect(countdown.value) {
        // Read before the wait. On the first launch the value is 0, so the wait runs but no page
        // turns; later launches, keyed by a non-zero value, turn the page after waiting.
        val waited = countdown.value > 0L
        app.compose.CountdownCoroutine(countdown).invokeSuspend()
        // The turn runs in the pager's scope, which outlives this effect (the countdown's new value restarts it).
        if (waited) app.compose.ShowSnackbarEffect(advancing, pagerState, null).invoke(scope, null)
    }
    // Rebuilt on every recomposition, so the pages follow the current files list.
    val page = app.compose.FilePagerPage(files.size, files, onFileClick)
    // Int.MAX_VALUE pages make the pager practically endless, and each page shows the file its
    // index maps to.
    com.google.accompanist.pager.HorizontalPager(Int.MAX_VALUE, state = pagerState) { index ->
        val pagerScope = this
        // floorMod keeps the index non-negative. With three files, page LOOP_START shows file 0,
        // LOOP_START + 1 shows file 1, and LOOP_START - 1 shows file 2, which matches the test
        // tag.
        androidx.compose.foundation.layout.Box(Modifier.testTag("${tag}_${Math.floorMod(index - LOOP_START, files.size)}")) {
            page(pagerScope, index, currentComposer, 0)
        }
    }
}
