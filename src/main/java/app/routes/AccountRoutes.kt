/*
 * Compose screens of the account area: the profile with its sign-in and content rows, plus the
 * language, theme, edit-profile, change-password, delete-account, settings, store-data, FAQ,
 * subscription and support screens. Each screen collects its view model's state with
 * collectAsState and gives its one-off event flow to AccountEvents, which navigates, shows an
 * error dialog or passes the event on. User input goes back to the view model either by updating
 * its state flow directly or by launching a call in viewModelScope, so the work is not cancelled
 * when the composition leaves. Most pages share AccountPage's layout, and FormField, Busy and
 * Confirm keep forms, progress and confirmations alike. Busy, several enabled flags and
 * EditProfileScreen's save guard treat ColorStateVariant.secondary as "work in progress".
 */
package app.routes

import addtoplaylist.state.ComposeEventLambda
import app.ui.util.ConstraintScopeExt
import components.ScreenComposables
import constraints.ConstraintScopeSizeExt
import listscreens.ListComposables
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.category.CategoryRows
import app.components.IconButtons
import app.data.Webinar
import app.history.HistoryCategory
import app.home.EventPairLambda
import app.profile.ContentLambda
import app.profile.DeletePlaylist
import app.util5.AuthUtils
import app.profile.PlaylistRowContent
import app.profile.ProfileButtonContent
import app.profile.ProfileDestination
import app.profile.ProfileEventHandler
import app.profile.ProfileTabContent
import app.profile.RenamePlaylist
import app.profile.TextComposables
import app.screen.ProfileMapper
import app.profile.BrushDrawLambda
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.profile2.FocusClickAction
import androidx.compose.ui.platform.LocalFocusManager
import auth.EmailLoginEvent
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.main.MainRoute
import app.profile.EmitPlaylistRemovedJob
import com.torvitor.android.data.source.newtwork.response.Playlist
import app.profile.ProfileLifecycleObserver
import app.profile.ProfileLoadCoroutine
import app.profile.SetProfileTabAction
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.routing.RouteArguments
import app.ui.color.ProfileUser
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import app.language.Language
import app.language.saveLanguage
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.signup.screenAction
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.compose.ButtonContent
import app.compose.FieldState
import app.errors.AppException
import app.main.SideRoute
import app.profile2.logout
import app.settings.OpenSupportCoroutine
import app.settings.ComposeNavItem
import app.settings.Destination
import app.settings.NavigateCoroutine
import app.settings.SettingsHostContent
import app.settings.SettingsListContent
import app.settings.SettingsRow
import app.settings.ThemeStyles
import app.settings.SettingsViewAction
import app.settings.ShareAppCoroutine
import app.settings.logout
import app.settings.settingsAction
import app.support.SupportScreenData
import app.support.initSupport
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.DefaultColorState
import app.ui.color.ErrorDialog
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import app.ui.color.TextContent
import com.torvitor.android.R
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel
import com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel
import com.torvitor.android.ui.screen.support.SupportViewModel
import editing.InfoMessageEvent
import editing.EditProfileField
import editing.EditProfileScreenState
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storedata.StoreDataAction
import app.search.SearchScreens
import subscription.hasActiveSubscription
import theme.ThemeOption
import validation.ValidationError

/**
 * The profile: its top bar (the title, and the settings), a signed-out user's sign-in, then the
 * profile's content ([ProfileMapper.profileContent]): the user, the account's actions, the
 * downloads' categories, the playlists and the webinar. The screen's events reach the view model
 * through ProfileEventHandler: the profile's actions (kind 0), a playlist's details (1), the
 * sign-in (2).
 */
@Composable
fun ProfileScreen(navController: NavHostController, viewModel: ProfileViewModel) {
    // Events are collected in an effect keyed on the flow, so navigation and error events are
    // handled for as long as the screen is composed.
    AccountEvents(viewModel.events, navController)
    // The state is collected as Compose state, so every emission of the view model recomposes the
    // screen with the new value.
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on both the lifecycle owner and the view model. A change to either
    // disposes the old observers before new ones are added, so a lifecycle never holds two sets.
    DisposableEffect(lifecycleOwner, viewModel) {
        // Kinds 0 and 1 each wrap a ProfileLifecycleObserver. They are kept in one list so that
        // the very instances added here are the ones removed on dispose.
        val observers = listOf(0, 1).map { kind -> LifecycleEventObserver(ProfileLifecycleObserver(viewModel, kind)) }
        observers.forEach(lifecycleOwner.lifecycle::addObserver)
        onDispose { observers.forEach(lifecycleOwner.lifecycle::removeObserver) }
    }
    // This runs once per view model and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) { ProfileLoadCoroutine(viewModel).invoke(this) }
    // The profile's tab stays selected in the screens it opens.
    val tab = (LocalContext.current.findActivity() as? MainActivity)?.selectedTab ?: remember { mutableStateOf<Any?>(null) }
    // The cast lets the action run as a suspend function with the effect's scope. The tab is a
    // remembered local state when the activity is not a MainActivity, so the action always
    // receives a state holder.
    LaunchedEffect(viewModel) { (SetProfileTabAction(tab, null) as suspend (CoroutineScope) -> Any?).invoke(this) }
    // Handlers are remembered per view model, so recomposition passes the same instances down
    // instead of new lambdas each time.
    val onEvent = remember(viewModel) { ProfileEventHandler(viewModel, 0) }
    val onPlaylistClick = remember(viewModel) { ProfileEventHandler(viewModel, 1) }
    val user = state.user
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block below.
    val settings = stringResource(R.string.profile_settings)
    Column(Modifier.fillMaxSize()) {
        // A flat top bar: background colour, no elevation, with the title and navigation icon
        // drawn through Piece.
        androidx.compose.material.TopAppBar(
            title = { Piece(ProfileTabContent.fourthTabContent) },
            navigationIcon = { Piece(ProfileTabContent.thirdTabContent) },
            actions = {
                IconButtons.TintedIconButton(
                    Modifier.semantics { contentDescription = settings }, Icons.Default.Settings,
                    androidx.compose.material.MaterialTheme.colors.onBackground.value.toLong(),
                    { onEvent(ProfileDestination.divider) }, currentComposer, 0,
                )
            },
            backgroundColor = androidx.compose.material.MaterialTheme.colors.background,
            elevation = 0.dp,
        )
        ListComposables.FollowersDialog(state, Modifier, currentComposer, 0, 0)
        // The sign-in is also shown while the state is authenticated but its user is still null,
        // for example before the profile has loaded.
        if (state.profileUser == ProfileUser.NO_AUTH || user == null) {
            ProfileSignIn(remember(viewModel) { ProfileEventHandler(viewModel, 2) })
        }
        // The name is first and last name joined and trimmed: "Ann" and "" give "Ann " and then
        // "Ann". A missing user, or one with both names empty, gives "", which ProfileContent
        // treats as signed out. A null isRateUsShown counts as false.
        ProfileMapper.profileContent(
            user?.let { "${it.firstName} ${it.lastName}".trim() }.orEmpty(), state.isConnected, state.isRateUsShown ?: false,
            state.categories, state.playlists, false, state.webinar, rememberScrollState(), Modifier.weight(1f), state.avatarUri,
            // rating five marks the rate-us as shown (the first commit's ProfileRefresher)
            { @Suppress("UNCHECKED_CAST") viewModel.viewModelScope.launch(block = app.profile.ProfileRefresher(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) },
            onEvent, onPlaylistClick, { navController.navigate("${SideRoute.SUBSCRIPTION.routeName}/false") },
            currentComposer, 0, 0, 0,
        )
    }
}

/** The sign-in a signed-out user finds on the profile: email and password; the other ways are the header's (the sign-in screen). */
@Composable
private fun ProfileSignIn(onAuthEvent: (Any?) -> Unit) {
    // Email and password live only in this composition, so they reset whenever the sign-in leaves
    // the screen.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FormField(R.string.label_email, FieldState(email)) { email = it }
        FormField(R.string.auth_label_password, FieldState(password), secret = true) { password = it }
        val label = stringResource(R.string.button_log_in)
        // The email is trimmed before it is sent, while the password goes exactly as typed.
        androidx.compose.material.Button(
            onClick = { onAuthEvent(EmailLoginEvent(email.trim(), password)) },
            modifier = Modifier.fillMaxWidth(),
        ) { Piece3(1, ProfileButtonContent(label, 0)) }
    }
}

/**
 * The profile's content, as [ProfileMapper.profileContent] draws it: the user's header (a tap
 * edits the profile), the account's actions, the downloads of each category, the playlists (a tap
 * opens one, its menu renames or deletes it) and the next webinar.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ProfileContent(
    name: String,
    isConnected: Boolean,
    isRateUsShown: Boolean,
    categories: List<Any>,
    playlists: List<Any>,
    showRateUs: Boolean,
    webinar: Webinar?,
    scrollState: ScrollState,
    modifier: Modifier,
    avatarUri: Uri?,
    onRateFiveClicked: () -> Unit,
    onEvent: (Any) -> Unit,
    onPlaylistClick: (Any) -> Unit,
    onBuySubscriptionClick: () -> Unit,
) {
    // An empty name means signed out. The header and the playlist list are skipped, and the
    // edit-profile action gets signedIn as its flag where the other actions get true.
    val signedIn = name.isNotEmpty()
    Column(modifier.fillMaxWidth().verticalScroll(scrollState)) {
        // The offline notice goes first, above everything else in the scrolling column.
        if (!isConnected) Piece(TextComposables(stringResource(R.string.no_internet_connection), 4))
        if (signedIn) {
            Row(
                Modifier.fillMaxWidth().clickable { onEvent(ProfileDestination.header) }.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A known avatar is drawn from its URI string; otherwise a placeholder drawable
                // takes its place.
                if (avatarUri != null) Piece(TextComposables(avatarUri.toString(), 6)) else Piece(ContentLambda(R.drawable.ic_custom_category, 1))
                Piece3(2, ProfileButtonContent(name, 2))
            }
        }
        Piece(ContentLambda())
        // Each action passes one ProfileDestination to onEvent. The screen's handler turns it into
        // the view model's navigation.
        ProfileMapper.profileAction(R.string.settings_edit_profile, R.drawable.ic_arrow_forward, null, signedIn, { onEvent(ProfileDestination.header) }, currentComposer, 0, 4)
        ProfileMapper.profileAction(R.string.recent_title, R.drawable.ic_play_other, null, true, { onEvent(ProfileDestination.body) }, currentComposer, 0, 4)
        ProfileMapper.profileAction(R.string.profile_progress, R.drawable.ic_calendar, null, true, { onEvent(ProfileDestination.sidebar) }, currentComposer, 0, 4)
        ProfileMapper.profileAction(R.string.profile_exclusive, R.drawable.ic_crown, null, true, { onEvent(ProfileDestination.banner) }, currentComposer, 0, 4)
        // Read once per composition as a packed Long (Color.value is a ULong) because CategoryRow
        // takes its colour as a Long.
        val rowBackground = androidx.compose.material.MaterialTheme.colors.background.value.toLong()
        // Every element is cast to HistoryCategory, so a list holding any other type throws
        // ClassCastException here. The row's event is forced non-null with !! before it reaches
        // onEvent.
        categories.forEach { category ->
            CategoryRows.CategoryRow(
                category as HistoryCategory, rowBackground, Modifier,
                EventPairLambda(3) { onEvent(it!!) }, currentComposer, 0,
            )
        }
        // The heading appears only when there is at least one playlist. The list below may still
        // show its empty message for a signed-in user.
        if (playlists.isNotEmpty()) {
            Text(stringResource(R.string.profile_playlists), Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium)
        }
        // the first commit's playlists: a row opens its details, its menu renames it or deletes it
        // after the confirmation; a signed-in user without playlists is told there are none
        @Suppress("UNCHECKED_CAST")
        if (signedIn) AuthUtils.showPlaylistList(
            playlists as List<Playlist>, true, Modifier, { onPlaylistClick(it) }, { onEvent(RenamePlaylist(it)) },
            { onEvent(DeletePlaylist(it)) }, onBuySubscriptionClick, currentComposer, 0, 0,
        )
        // The webinar card is drawn only when one is present. A tap anywhere on it sends the
        // footer destination.
        if (webinar != null) {
            Column(Modifier.fillMaxWidth().clickable { onEvent(ProfileDestination.footer) }) {
                // the card's picture under a scrim (BrushDrawLambda), so the title beside it reads on any picture
                val scrim = remember { Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f))) }
                // The scrim is remembered, so the same Brush reaches drawWithCache on every
                // recomposition instead of a new one each time.
                Box(Modifier.drawWithCache(BrushDrawLambda(scrim, 1) as CacheDrawScope.() -> DrawResult)) {
                    Piece(TextComposables(webinar.imageUrl, 10))
                }
                Piece(TextComposables(webinar.title, 7))
            }
        }
    }
}

/** One of the profile's actions, as [ProfileMapper.profileAction] draws it: its icon and its label. */
@Composable
internal fun ProfileActionRow(labelRes: Int, iconRes: Int, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    // enabled only gates the click: a disabled row ignores taps but draws its icon and label the
    // same way.
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ContentLambda kind 1 draws the icon resource, and kind 3 draws the label resource.
        Piece(ContentLambda(iconRes, 1))
        Piece(ContentLambda(labelRes, 3))
    }
}

/** A category of the downloads, as CategoryRows draws it: its icon, its name and its count; a tap selects it. */
@Composable
internal fun CategoryRowContent(category: HistoryCategory, color: Long, modifier: Modifier, onSelect: Function2<Any?, Any?, Any?>) {
    val title = category.title
    // A title may be a string resource id (Int), which is resolved, or any other value, which is
    // shown through toString. For example, 0x7f120001 becomes its string, while "Music" stays
    // "Music".
    val name = if (title is Int) stringResource(title) else title.toString()
    Row(
        // a tap selects it: the first commit's click (ClickHandlerLambda kind 0) runs onSelect(id, name)
        @Suppress("UNCHECKED_CAST")
        modifier.fillMaxWidth().background(uishims.colorOf(color)).clickable(onClick = app.profile.ClickHandlerLambda(onSelect, category, name, 0) as () -> Unit).padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Piece(PlaylistRowContent(category, 0))
        // weight(1f) gives the name all width left over, which keeps the second PlaylistRowContent
        // at the row's end.
        Box(Modifier.weight(1f)) { Piece(TextComposables(name, 5)) }
        Piece(PlaylistRowContent(category, 1))
    }
}

/** An icon button, as IconButtons draws it: the icon in the (packed) colour. */
@Composable
internal fun TintedIconButtonContent(modifier: Modifier, icon: ImageVector, color: Long, onClick: Function0<Any?>) {
    // The given lambda's result is dropped, because IconButton needs a Unit-returning click.
    androidx.compose.material.IconButton(onClick = { onClick() }, modifier = modifier) {
        // The icon has no description of its own, so callers describe the button on the modifier,
        // as ProfileScreen's settings button does.
        androidx.compose.material.Icon(icon, contentDescription = null, tint = uishims.colorOf(color))
    }
}

/** Draws a first-commit composable body of no arguments (a content lambda, or a holder of one) in place. */
@Composable
private fun Piece(block: Any) {
    // A ComposableLambda is used as it stands. Any other block goes through d0.b_2.c with the hash
    // of its class name and the current composer, and the result is then called as a composable of
    // no arguments.
    @Suppress("UNCHECKED_CAST")
    val content = (block as? androidx.compose.runtime.internal.ComposableLambda ?: d0.b_2.c(block.javaClass.name.hashCode(), block, currentComposer))
    (content as @Composable () -> Unit)()
}

/** Draws a first-commit composable body of a row's scope (a button's or a menu item's content) in place. */
@Composable
private fun RowScope.Piece3(key: Int, block: Any) {
    // Like Piece, but the caller supplies the key instead of a class-name hash.
    @Suppress("UNCHECKED_CAST")
    val content = (block as? androidx.compose.runtime.internal.ComposableLambda ?: d0.b_2.c(key, block, currentComposer))
    // The content is called with this RowScope as its receiver, so row-only modifiers such as
    // weight work inside it.
    uishims.LambdaCalls.invoke3(content, this, currentComposer, 0)
}

/** The languages to choose from; the chosen one is stored and the screen closes. */
@Composable
fun LanguageScreen(navController: NavHostController, viewModel: ChangeLanguageViewModel) {
    // Navigation and error events of the language view model are handled while the screen is
    // shown.
    AccountEvents(viewModel.eventFlow, navController)
    // currentLanguage is the pick on screen, while persistenceLanguage is the stored one; Save
    // compares the two.
    val state by viewModel.uiState.collectAsState()
    AccountPage(R.string.settings_language, navController) {
        // A language's pick is the first commit's bound reference (app.signup.ScreenActionHandler kind 4).
        val select = remember(viewModel) { screenAction<Any?>(viewModel, "selectLanguage", 4) }
        // The languages, a row each (ComposeEventLambda kind 13 over app.language.ItemListContent), picked by ClickAction kind 1.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.heightIn(max = 480.dp), content = ComposeEventLambda(13, state.currentLanguage, select) as LazyListScope.() -> Unit)
        // Save is enabled only while the pick differs from the stored language. Tapping it again
        // after saving does nothing until another language is picked.
        ButtonPiece(stringResource(R.string.button_save), {
            // The language is captured before launching, so a pick made while the save runs cannot
            // change what is saved or what is compared afterwards.
            val chosen = state.currentLanguage
            viewModel.viewModelScope.launch {
                viewModel.saveLanguage(chosen)
                // first() reads the repository's current language once. The screen closes only
                // when that equals the saved choice; otherwise it stays open with the pick still
                // shown.
                if (viewModel.languageRepository.language.first() == chosen) navController.popBackStack()
            }
        }, enabled = state.currentLanguage != state.persistenceLanguage)
    }
}

/**
 * The edit-profile screen, drawn by the first commit's content (ProfileScreenContent, which
 * app.profile2.ScreenContentLambda kind 0 restarts): first and last name (the email is shown, not
 * edited), saved with Save; a save runs once at a time, its progress shown over the form.
 */
@Composable
fun EditProfileScreen(navController: NavHostController, viewModel: EditProfileViewModel) {
    // Navigation events from the view model, such as the ones after a save or a deletion, are
    // carried out here.
    AccountEvents(viewModel.navigationFlow, navController)
    val state by viewModel.state.collectAsState()
    // resultState drives the progress overlay separately from the form state.
    val result by viewModel.resultState.collectAsState()
    val focusManager = LocalFocusManager.current
    Box(Modifier.fillMaxSize()) {
        app.profile2.ProfileScreenHolder.ProfileScreenContent(
            state, { navController.popBackStack() },
            { field, value ->
                viewModel._state.update {
                    // The form is taken from the state being updated, not from the collected
                    // value, so concurrent updates are not overwritten.
                    val form = it.editProfileState
                    // The new text gets a fresh FieldState built from the text alone, so that
                    // field's earlier check result is not carried over.
                    val text = FieldState(value as String)
                    it.copy(
                        editProfileState = when (field as EditProfileField) {
                            EditProfileField.firstName -> form.copy(firstName = text)
                            EditProfileField.lastName -> form.copy(lastName = text)
                            EditProfileField.email -> form.copy(email = text)
                        },
                    )
                }
            },
            { field -> viewModel.updateField(field as EditProfileField) },
            { navController.navigate(SideRoute.YOUR_RIGHT_TO_DELETE.routeName) },
            FocusClickAction(focusManager) {
                // The check reads resultState.value at tap time rather than the collected result,
                // so a second tap during a running save (secondary) starts nothing.
                if (viewModel.resultState.value != ColorStateVariant.secondary) app.mediaplayer.ViewModelActionLambda(7, viewModel).invoke()
            },
            { navController.navigate(MainRoute.CHANGE_PASSWORD.routeName) },
            currentComposer, 0,
        )
        // The indicator is drawn after the form in the Box, which places it on top, centred.
        if (result == ColorStateVariant.secondary) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/** The edit-profile form over [viewState]: a field's edit goes to [onProfileDataChange] (field, text); Save runs [updateProfile]. */
@Composable
fun EditProfileContent(
    viewState: EditProfileScreenState,
    onBackPressed: () -> Unit,
    onProfileDataChange: (Any?, Any?) -> Unit,
    onValidateProfileData: (Any?) -> Unit,
    onDeleteProfileClicked: () -> Unit,
    updateProfile: () -> Unit,
    onChangePasswordClicked: () -> Unit,
) {
    // Every field below reads from this one form snapshot of the screen state.
    val form = viewState.editProfileState
    Column(Modifier.fillMaxSize()) {
        TopBarPiece(stringResource(R.string.settings_edit_profile), onBack = onBackPressed)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // an edited field is checked as it changes
            FormField(R.string.label_first_name, form.firstName) { onProfileDataChange(EditProfileField.firstName, it); onValidateProfileData(EditProfileField.firstName) }
            // The last name is changed and then checked, in that order, so the check sees the new
            // text.
            FormField(R.string.label_last_name, form.lastName) { onProfileDataChange(EditProfileField.lastName, it); onValidateProfileData(EditProfileField.lastName) }
            // the email is shown in the profile's read-only field (ProfileButtonContent's decoration)
            val email = form.email.value
            // onValueChange drops every edit, and readOnly keeps the keyboard from changing the
            // text. The decoration is remembered per email, so it is rebuilt only when the email
            // changes.
            androidx.compose.foundation.text.BasicTextField(
                value = email, onValueChange = {}, readOnly = true, singleLine = true, modifier = Modifier.fillMaxWidth(),
                decorationBox = remember(email) { ProfileButtonContent(email, 3) } as @Composable (@Composable () -> Unit) -> Unit,
            )
            // The confirmation line shows only while the screen's info event is ProfileUpdated.
            if (viewState.infoMessageEvent == InfoMessageEvent.ProfileUpdated) {
                Text(stringResource(R.string.profile_updated), color = MaterialTheme.colorScheme.primary)
            }
            // Save is always enabled here; repeated taps are filtered by the updateProfile that
            // EditProfileScreen passes in.
            ButtonPiece(stringResource(R.string.button_save), updateProfile)
            // Change password and delete are outlined, so Save stays the main button.
            ButtonPiece(stringResource(R.string.settings_change_password), onChangePasswordClicked, outlined = true)
            ButtonPiece(stringResource(R.string.delete_account_button), onDeleteProfileClicked, outlined = true)
        }
    }
}

/** The change-password form; a changed password closes the screen, a refused one shows the server's message. */
@Composable
fun ChangePasswordScreen(navController: NavHostController, viewModel: ChangePasswordViewModel) {
    // Both fields and the result message come from one collected state.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // The effect is keyed on screenState, so the toast and the pop happen once when it becomes
    // tertiary, not on every recomposition.
    LaunchedEffect(state.screenState) {
        if (state.screenState == ColorStateVariant.tertiary) {
            // The context is captured from composition, because LocalContext cannot be read inside
            // the effect.
            Toast.makeText(context, R.string.password_changed, Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
    }
    AccountPage(R.string.settings_change_password, navController) {
        // Each keystroke replaces the FieldState in uiState through update, so edits are applied
        // atomically against the latest state.
        FormField(R.string.label_current_password, state.currentPassword, secret = true) { value ->
            viewModel.uiState.update { it.copy(currentPassword = FieldState(value)) }
        }
        FormField(R.string.label_new_password, state.newPassword, secret = true) { value ->
            viewModel.uiState.update { it.copy(newPassword = FieldState(value)) }
        }
        (state.screenState as? TextContent)?.let { Text(it.text, color = MaterialTheme.colorScheme.error) }
        // A spinner shows while the change is in progress (secondary).
        Busy(state.screenState)
        // The button is disabled while busy, so a change cannot be sent twice.
        ButtonPiece(stringResource(R.string.update_password), viewModel::changePassword, enabled = state.screenState != ColorStateVariant.secondary)
    }
}

/** Your right to delete: the account is deleted once the user confirms, then the app goes back to the signed-out profile. */
@Composable
fun DeleteAccountScreen(navController: NavHostController, viewModel: EditProfileViewModel) {
    AccountEvents(viewModel.navigationFlow, navController)
    val result by viewModel.resultState.collectAsState()
    // This flag alone decides whether the confirmation dialog is shown. It is held in this
    // composition.
    var confirm by remember { mutableStateOf(false) }
    AccountPage(R.string.store_data_right_delete, navController) {
        Text(stringResource(R.string.delete_account_text), style = MaterialTheme.typography.bodyLarge)
        Busy(result)
        // Tapping only asks for confirmation; nothing is sent until the dialog is confirmed.
        ButtonPiece(stringResource(R.string.delete_account_button), { confirm = true }, enabled = result != ColorStateVariant.secondary)
    }
    if (confirm) {
        // Dismissing, whether by the "no" button or outside the dialog, just clears the flag.
        Confirm(R.string.delete_account_confirm, onDismiss = { confirm = false }) {
            // The dialog is closed before the call is launched, so it does not stay up while the
            // view model works.
            confirm = false
            // The call runs in viewModelScope, so it continues even if the screen is left.
            viewModel.viewModelScope.launch { viewModel.logout() }
        }
    }
}

/**
 * Settings, drawn by their first-commit pieces: the top bar (SettingsHostContent), ThemeStyles'
 * space and version, the items (SettingsListContent over SettingsViewAction: each opens its route,
 * restores purchases or asks to log out) and the places a subscriber reaches (the community, through
 * NavigateCoroutine); sharing the app and the help pages go out through the system.
 */
@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    // Navigation and error events are handled inside AccountEvents. Of the rest, only a
    // Destination leads anywhere: its route is navigated to.
    AccountEvents(viewModel.events, navController) { event ->
        if (event is Destination) navController.navigate(event.route.routeName)
    }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // The strings are resolved during composition because the effects below cannot call
    // stringResource.
    val shareTitle = stringResource(R.string.share_app_title)
    val shareText = stringResource(R.string.share_app_text)
    val helpUrl = stringResource(R.string.support_url)
    var confirmLogout by remember { mutableStateOf(false) }
    // Each of these collectors starts once per view model and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) { ShareAppCoroutine(viewModel, context, shareTitle, shareText).invoke() }
    LaunchedEffect(viewModel) { OpenSupportCoroutine(viewModel, context, helpUrl).invoke() }
    // A logout request only raises the confirmation dialog; the logout itself waits for the user's
    // confirmation.
    LaunchedEffect(viewModel) { viewModel.logoutRequests.collect { confirmLogout = true } }
    // Both arrays are built once and reused, so the list's item counts stay fixed.
    val items = remember { SettingsViewAction.entries.toTypedArray<ComposeNavItem>() }
    val places = remember { arrayOf<SettingsRow>(Destination.Community) }
    // The action is cast to SettingsViewAction, which matches the items that kind 0 of
    // SettingsListContent is given.
    val onItem: (Any?) -> Unit = remember(viewModel) { { action -> viewModel.viewModelScope.launch { viewModel.settingsAction(action as SettingsViewAction) } } }
    // The places are Destinations, and kind 1 of SettingsListContent is given them, so the cast
    // matches.
    val onPlace: (Any?) -> Unit = remember(viewModel) { { place -> viewModel.viewModelScope.launch { NavigateCoroutine(viewModel, place as Destination).invoke() } } }
    Column(Modifier.fillMaxSize()) {
        // Only the back callback does anything; the other callbacks given to the bar are empty.
        SettingsHostContent(0, true, false, {}, {}, { navController.popBackStack() }, {}).invoke()
        Busy(state.screenState)
        LazyColumn(Modifier.fillMaxSize()) {
            // The theme's styles are invoked with the lazy item scope as receiver, one item each.
            item { uishims.LambdaCalls.invoke3(ThemeStyles.primaryStyle, this, currentComposer, 0) }
            // One lazy item per index: SettingsListContent picks the element from the array it was
            // given.
            items(items.size) { index -> SettingsListContent(0, items, onItem).invoke(this, index) }
            items(places.size) { index -> SettingsListContent(1, places, onPlace).invoke(this, index) }
            item {
                ConstraintScopeExt.ShareSheet(0, currentComposer, Modifier) {
                    // A tap emits a Unit signal on eventsFlow, which ShareAppCoroutine or others
                    // may collect. The emit happens in viewModelScope because emit suspends.
                    viewModel.viewModelScope.launch { viewModel.eventsFlow.emit(Unit) }
                }
            }
            item {
                ScreenComposables.RowComponents(0, currentComposer, Modifier) {
                    // The same happens for effectsFlow, which carries no payload.
                    viewModel.viewModelScope.launch { viewModel.effectsFlow.emit(Unit) }
                }
            }
            // The app's author, on the first commit's footer card.
            item { Box(Modifier.padding(horizontal = 16.dp)) { app.ui.content2.FooterContent() } }
            item { uishims.LambdaCalls.invoke3(ThemeStyles.secondaryStyle, this, currentComposer, 0) }
            // The last two style items close the list, after the footer card.
            item { uishims.LambdaCalls.invoke3(ThemeStyles.tertiaryStyle, this, currentComposer, 0) }
        }
    }
    // Confirming behaves as in DeleteAccountScreen: the flag is cleared, then the view model's
    // logout is launched in its scope.
    if (confirmLogout) {
        Confirm(R.string.settings_logout_confirm, onDismiss = { confirmLogout = false }) {
            confirmLogout = false
            viewModel.viewModelScope.launch { viewModel.logout() }
        }
    }
}

/** The themes to choose from; the chosen one is stored and marked. */
@Composable
fun ChangeThemeScreen(navController: NavHostController, viewModel: ChangeThemeViewModel) {
    // The collected theme marks the chosen chip and updates as soon as a theme is applied.
    val state by viewModel.theme.collectAsState()
    AccountPage(R.string.settings_theme, navController) {
        val options = ThemeOption.entries
        // A theme's pick is the first commit's bound reference (app.signup.ScreenActionHandler kind 5).
        val apply = remember(viewModel) { screenAction<ThemeOption>(viewModel, "applyTheme", 5) }
        // indexOf gives -1 when the stored theme is not among the entries, and that is passed as
        // the selected index. A chip's index maps straight back to its ThemeOption.
        ChipRowPiece(options.map { stringResource(it.label) }, options.indexOf(state.theme)) { index ->
            apply(options[index])
        }
    }
}

/** How the app stores data: each item shows its note when tapped; the right to delete opens that screen. */
@Composable
fun HowWeStoreDataScreen(navController: NavHostController, viewModel: HowWeStoreDataViewModel) {
    // Navigation events, such as opening the right-to-delete screen, are carried out here.
    AccountEvents(viewModel.navigationEvents, navController)
    val context = LocalContext.current
    // Back just pops this screen off the stack.
    val onBack: () -> Unit = { navController.popBackStack() }
    // An item's tap: its note, and the right to delete's screen (ComposeEventLambda kind 4).
    val onSelect: (StoreDataAction) -> Unit = { action -> ComposeEventLambda(viewModel, 4, context)(action) }
    // The content is reached through SearchScreens with the current composer and is handed the two
    // callbacks above.
    SearchScreens.StoreDataContent(onBack, onSelect, currentComposer, 0)
}

/** How the app stores data, item by item (app.search.SearchScreens.StoreDataContent): a tap on an item calls onSelect. */
@Composable
fun StoreDataContent(onBack: () -> Unit, onSelect: (StoreDataAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBarPiece(stringResource(R.string.settings_how_we_store_data), onBack = onBack)
        LazyColumn(Modifier.fillMaxSize()) {
            // The rows follow the enum's declaration order, one per StoreDataAction.
            items(StoreDataAction.entries) { action ->
                ListRow(stringResource(action.title)) { onSelect(action) }
            }
        }
    }
}

/** The FAQ route: the app keeps its answers on the help pages, which this screen opens. */
@Composable
fun FaqScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Resolved during composition, because the click lambda below cannot call stringResource.
    val url = stringResource(R.string.faq_url)
    AccountPage(R.string.settings_faq, navController) {
        Text(stringResource(R.string.faq_text), style = MaterialTheme.typography.bodyLarge)
        // The help page opens in whatever app handles ACTION_VIEW for the URL. If none does,
        // startActivity throws ActivityNotFoundException.
        ScreenComposables.LegalLabel(0, currentComposer, Modifier) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/** The user's plan as the settings load it: a subscriber manages it in the store, others are shown the plans. */
@Composable
fun ManageSubscriptionScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val storeUrl = stringResource(R.string.manage_subscription_store_url)
    // The details may be null, for example before the settings have loaded them.
    val details = state.subscriptionDetails
    AccountPage(R.string.settings_manage_subscription, navController) {
        // "Free" is shown when there are no details or their subscription is null.
        Text(stringResource(R.string.manage_subscription_current, details?.subscription ?: "Free"), style = MaterialTheme.typography.bodyLarge)
        if (details != null && hasActiveSubscription(details)) {
            // The expiry is in seconds; multiplying by 1000 gives Date's milliseconds, so
            // 1700000000 becomes 1700000000000. No expiry line is shown when it is null.
            details.subscriptionExpireAt?.let { end ->
                Text(stringResource(R.string.manage_subscription_expires, DateFormat.getDateInstance().format(Date(end * 1000))))
            }
            // The store page opens through ACTION_VIEW on its URL.
            ButtonPiece(stringResource(R.string.manage_subscription_open_store), { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))) })
        } else {
            // A non-subscriber is sent to the subscription route with "false" as its argument, as
            // ProfileScreen does.
            ConstraintScopeSizeExt.ConstraintButton(0, currentComposer, Modifier) { navController.navigate("${SideRoute.SUBSCRIPTION.routeName}/false") }
        }
    }
}

/** The support form, filled with the user's name; a sent message closes the screen. */
@Composable
fun SupportScreen(navController: NavHostController, viewModel: SupportViewModel) {
    // The type is stated so that the delegated state reads as SupportScreenData.
    val state: SupportScreenData by viewModel.state.collectAsState()
    val context = LocalContext.current
    // A DefaultColorState event means the message was sent: a toast is shown and the screen
    // closes. Navigation and error events are already handled by AccountEvents.
    AccountEvents(viewModel.lifecycleFlow, navController) { event ->
        if (event is DefaultColorState) {
            Toast.makeText(context, R.string.support_sent, Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
    }
    val user = state.user
    AccountPage(R.string.support_title, navController) {
        // a signed-out user is sent to the profile, where they sign in
        if (!state.isAuthorised && state.screenState != ColorStateVariant.secondary) {
            // The login button is hidden while the screen is busy. Its tap launches initSupport in
            // the view model's scope.
            PlainButtonPiece(stringResource(R.string.button_log_in), { viewModel.viewModelScope.launch { initSupport(viewModel) } })
        }
        // Each edit copies the user from the view model's current state, not from the collected
        // user, so a fast second edit is not built on a stale copy.
        FormField(R.string.label_name, user.name) { viewModel.updateUser(viewModel.state.value.user.copy(name = FieldState(it))) }
        FormField(R.string.label_email, user.email) { viewModel.updateUser(viewModel.state.value.user.copy(email = FieldState(it))) }
        // The message field may span several lines.
        FormField(R.string.label_message, user.message, singleLine = false) {
            viewModel.updateUser(viewModel.state.value.user.copy(message = FieldState(it)))
        }
        // The spinner and the disabled Send cover the same busy state, so a message cannot be sent
        // twice.
        Busy(state.screenState)
        ButtonPiece(stringResource(R.string.support_send), viewModel::send, enabled = state.screenState != ColorStateVariant.secondary)
    }
}

/** A screen of the account area: a title bar with back, then its content in a scrolling column. */
@Composable
private fun AccountPage(title: Int, navController: NavHostController, content: @Composable ColumnScope.() -> Unit) {
    // The title bar stays fixed while only the inner column scrolls.
    Column(Modifier.fillMaxSize()) {
        TopBar(title, navController)
        // Each page gets its own scroll state, 20dp of padding and 12dp between its children.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

/**
 * The title resource is resolved here, and back pops the stack.
 */
@Composable
private fun TopBar(title: Int, navController: NavHostController) {
    TopBarPiece(stringResource(title), onBack = { navController.popBackStack() })
}

/**
 * A thin wrapper, so StoreDataContent's rows all look the same.
 */
@Composable
private fun ListRow(text: String, onClick: () -> Unit) {
    ListRowPiece(text, onClick)
}

/** A text field of a form, with the error of its last check under it. */
@Composable
internal fun FormField(label: Int, field: FieldState<String>, secret: Boolean = false, singleLine: Boolean = true, onChange: (String) -> Unit) {
    // Only a ValidationError produces a message under the field. Any other validation value is
    // still passed to the field itself.
    val error = field.validation as? ValidationError
    FormFieldPiece(stringResource(label), field.value, field.validation, secret, singleLine, onChange)
    // Nothing is drawn under the field when there is no error.
    error?.let { FieldErrorPiece(stringResource(it.messageRes)) }
}

/**
 * Progress is shown only for the busy state (secondary); every other state draws nothing.
 */
@Composable
private fun Busy(state: Any) {
    if (state == ColorStateVariant.secondary) {
        CircularProgressIndicator()
    }
}

/**
 * The dialog closes through onDismiss, either from the "no" button or from a tap outside.
 */
@Composable
private fun Confirm(text: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { mapping.ProfileMapper.DialogButton(0, currentComposer, Modifier, onConfirm) },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_no)) } },
        text = { Text(stringResource(text)) },
    )
}

/**
 * Carries out a screen's one-off events: each place to go is navigated to, an error is shown until
 * dismissed; any other event goes to [other].
 */
@Composable
private fun AccountEvents(events: Flow<ConfigService>, navController: NavHostController, other: (ConfigService) -> Unit = {}) {
    // The error is kept in remembered state, so the dialog survives recomposition until it is
    // dismissed.
    var error by remember { mutableStateOf<AppException?>(null) }
    // Keyed on the flow, so a new flow restarts collection and the old collector is cancelled.
    LaunchedEffect(events) {
        // Events are handled one at a time in the order they are emitted. A Navigate, a
        // NavigateWithArgument ("route/argument") or an ErrorDialog is never passed to other.
        events.collect { event ->
            when (event) {
                is Navigate -> navController.navigate(event.destination.routeName, event.builder)
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
                is ErrorDialog -> error = event.exception
                else -> other(event)
            }
        }
    }
    // The text is the exception's own message, then its messageRes if that is not 0, then
    // error_400. Dismissing clears the state and removes the dialog.
    error?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(if (shown.messageRes != 0) shown.messageRes else R.string.error_400)) { error = null }
    }
}
