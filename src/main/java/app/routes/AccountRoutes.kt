package app.routes

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.main.MainRoute
import app.profile.EmitPlaylistRemovedJob
import com.torvitor.android.data.source.newtwork.response.Playlist
import app.profile.PlaylistClickAction
import app.profile.ProfileLifecycleObserver
import app.profile.ProfileLoadCoroutine
import app.routing.RouteArguments
import app.ui.color.ProfileUser
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import app.language.Language
import app.language.saveLanguage
import app.language.selectLanguage
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.settings.SettingsItemRenderer
import app.settings.SettingsViewAction
import app.settings.ShareAppCoroutine
import app.settings.logout
import app.settings.settingsAction
import app.support.SupportScreenData
import app.theme.ApplyThemeCoroutine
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
import dare.storedata.HowWeStoreDataCollectLambda
import editing.InfoMessageEvent
import editprofilejobs.EditProfileCoroutine
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storedata.StoreDataAction
import subscription.hasActiveSubscription
import theme.ThemeOption
import validation.ValidationError

/**
 * The profile: signed out, a way to sign in; signed in, the user, the ways to their account and
 * settings, their playlists and their downloads. The avatar's address (a Facebook or Google
 * picture) is kept in the state but not fetched here.
 */
@Composable
fun ProfileScreen(navController: NavHostController, viewModel: ProfileViewModel) {
    AccountEvents(viewModel.events, navController)
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observers = listOf(0, 1).map { kind -> LifecycleEventObserver(ProfileLifecycleObserver(viewModel, kind)) }
        observers.forEach(lifecycleOwner.lifecycle::addObserver)
        onDispose { observers.forEach(lifecycleOwner.lifecycle::removeObserver) }
    }
    LaunchedEffect(viewModel) { ProfileLoadCoroutine(viewModel).invoke(this) }
    Column(Modifier.fillMaxSize()) {
        TopBar(R.string.profile, navController)
        Busy(state.screenState)
        LazyColumn(Modifier.fillMaxSize()) {
            val user = state.user
            if (state.profileUser == ProfileUser.NO_AUTH || user == null) {
                item {
                    TextButton(onClick = { navController.navigate("${MainRoute.AUTH.routeName}/${RouteArguments.defaults()}") }) {
                        ButtonContent(1)(this)
                    }
                }
            } else {
                item {
                    Column(Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
                        Text("${user.firstName} ${user.lastName}", style = MaterialTheme.typography.titleLarge)
                        Text(user.email, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                item { ListRow(stringResource(R.string.settings_edit_profile)) { navController.navigate(MainRoute.EDIT_PROFILE.routeName) } }
            }
            item { ListRow(stringResource(R.string.profile_settings)) { navController.navigate(SideRoute.SETTINGS.routeName) } }
            items(state.categories) { category ->
                val name = stringResource(category.title as Int)
                ListRow("$name (${category.filesCount})") {
                    navController.navigate("download_list/${category.id}/${Uri.encode(name)}")
                }
            }
            if (state.playlists.isNotEmpty()) {
                item { Text(stringResource(R.string.profile_playlists), Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium) }
            }
            items(state.playlists) { playlist -> ProfilePlaylistRow(playlist, navController, viewModel) }
        }
    }
}

/**
 * A playlist of the profile: a tap opens its details; its menu opens the rename dialog, or deletes
 * it on the server and then drops it from the list (left as it is when the delete fails).
 */
@Composable
private fun ProfilePlaylistRow(playlist: Playlist, navController: NavHostController, viewModel: ProfileViewModel) {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        ListRow(playlist.name, PlaylistClickAction({ clicked -> viewModel.viewModelScope.launch(block = EmitPlaylistRemovedJob(viewModel, clicked)); Unit }, playlist, 0))
        IconButton({ expanded = true }, Modifier.align(Alignment.CenterEnd)) { Icon(Icons.Default.MoreVert, playlist.name) }
        DropdownMenu(expanded, { expanded = false }, Modifier.align(Alignment.TopEnd)) {
            DropdownMenuItem({ Text(stringResource(R.string.playlist_menu_rename)) }, {
                expanded = false
                navController.navigate("${MainRoute.PLAYLIST_RENAME.routeName}/${playlist.id}")
            })
            DropdownMenuItem({ Text(stringResource(R.string.action_delete)) }, {
                expanded = false
                viewModel.viewModelScope.launch {
                    runCatching { viewModel.playlistRepository.playlistService.deletePlaylist(playlist.id) }
                        .onSuccess { viewModel.uiState.update { state -> state.copy(playlists = state.playlists - playlist) } }
                }
            })
        }
    }
}

/** The languages to choose from; the chosen one is stored and the screen closes. */
@Composable
fun LanguageScreen(navController: NavHostController, viewModel: ChangeLanguageViewModel) {
    AccountEvents(viewModel.eventFlow, navController)
    val state by viewModel.uiState.collectAsState()
    AccountPage(R.string.settings_language, navController) {
        Language.entries.forEach { language ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.selectLanguage(language) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = state.currentLanguage == language, onClick = { viewModel.selectLanguage(language) })
                Text(stringResource(language.label))
            }
        }
        Button(
            onClick = {
                val chosen = state.currentLanguage
                viewModel.viewModelScope.launch {
                    viewModel.saveLanguage(chosen)
                    if (viewModel.languageRepository.language.first() == chosen) navController.popBackStack()
                }
            },
            enabled = state.currentLanguage != state.persistenceLanguage,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.button_save)) }
    }
}

/** The edit-profile form: first and last name (the email is shown, not edited), saved with Save. */
@Composable
fun EditProfileScreen(navController: NavHostController, viewModel: EditProfileViewModel) {
    AccountEvents(viewModel.navigationFlow, navController)
    val state by viewModel.state.collectAsState()
    val result by viewModel.resultState.collectAsState()
    val form = state.editProfileState
    AccountPage(R.string.settings_edit_profile, navController) {
        FormField(R.string.label_first_name, form.firstName) { value ->
            viewModel._state.update { it.copy(editProfileState = it.editProfileState.copy(firstName = FieldState(value))) }
        }
        FormField(R.string.label_last_name, form.lastName) { value ->
            viewModel._state.update { it.copy(editProfileState = it.editProfileState.copy(lastName = FieldState(value))) }
        }
        Text(form.email.value, style = MaterialTheme.typography.bodyLarge)
        if (state.infoMessageEvent == InfoMessageEvent.ProfileUpdated) {
            Text(stringResource(R.string.profile_updated), color = MaterialTheme.colorScheme.primary)
        }
        Busy(result)
        ButtonPiece(
            stringResource(R.string.button_save), { viewModel.viewModelScope.launch(block = EditProfileCoroutine(viewModel, null)) },
            enabled = result != ColorStateVariant.secondary,
        )
    }
}

/** The change-password form; a changed password closes the screen, a refused one shows the server's message. */
@Composable
fun ChangePasswordScreen(navController: NavHostController, viewModel: ChangePasswordViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(state.screenState) {
        if (state.screenState == ColorStateVariant.tertiary) {
            Toast.makeText(context, R.string.password_changed, Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
    }
    AccountPage(R.string.settings_change_password, navController) {
        FormField(R.string.label_current_password, state.currentPassword, secret = true) { value ->
            viewModel.uiState.update { it.copy(currentPassword = FieldState(value)) }
        }
        FormField(R.string.label_new_password, state.newPassword, secret = true) { value ->
            viewModel.uiState.update { it.copy(newPassword = FieldState(value)) }
        }
        (state.screenState as? TextContent)?.let { Text(it.text, color = MaterialTheme.colorScheme.error) }
        Busy(state.screenState)
        ButtonPiece(stringResource(R.string.update_password), viewModel::changePassword, enabled = state.screenState != ColorStateVariant.secondary)
    }
}

/** Your right to delete: the account is deleted once the user confirms, then the app goes back to the signed-out profile. */
@Composable
fun DeleteAccountScreen(navController: NavHostController, viewModel: EditProfileViewModel) {
    AccountEvents(viewModel.navigationFlow, navController)
    val result by viewModel.resultState.collectAsState()
    var confirm by remember { mutableStateOf(false) }
    AccountPage(R.string.store_data_right_delete, navController) {
        Text(stringResource(R.string.delete_account_text), style = MaterialTheme.typography.bodyLarge)
        Busy(result)
        ButtonPiece(stringResource(R.string.delete_account_button), { confirm = true }, enabled = result != ColorStateVariant.secondary)
    }
    if (confirm) {
        Confirm(R.string.delete_account_confirm, onDismiss = { confirm = false }) {
            confirm = false
            viewModel.viewModelScope.launch { viewModel.logout() }
        }
    }
}

/**
 * Settings: each item opens its route, restores purchases or asks to log out; sharing the app and
 * the help pages go out through the system; the app's version closes the list.
 */
@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    AccountEvents(viewModel.events, navController)
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val shareTitle = stringResource(R.string.share_app_title)
    val shareText = stringResource(R.string.share_app_text)
    val helpUrl = stringResource(R.string.support_url)
    var confirmLogout by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { ShareAppCoroutine(viewModel, context, shareTitle, shareText).invoke() }
    LaunchedEffect(viewModel) { OpenSupportCoroutine(viewModel, context, helpUrl).invoke() }
    LaunchedEffect(viewModel) { viewModel.logoutRequests.collect { confirmLogout = true } }
    Column(Modifier.fillMaxSize()) {
        TopBar(R.string.settings_title, navController)
        Busy(state.screenState)
        LazyColumn(Modifier.fillMaxSize()) {
            items(SettingsViewAction.entries) { action ->
                ListRow(stringResource(action.label)) {
                    viewModel.viewModelScope.launch { viewModel.settingsAction(action) }
                }
            }
            item {
                ListRow(stringResource(R.string.settings_share_app)) {
                    viewModel.viewModelScope.launch { viewModel.eventsFlow.emit(Unit) }
                }
            }
            item {
                ListRow(stringResource(R.string.settings_help_pages)) {
                    viewModel.viewModelScope.launch { viewModel.effectsFlow.emit(Unit) }
                }
            }
            item { SettingsItemRenderer(1).render(this) }
        }
    }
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
    val state by viewModel.theme.collectAsState()
    AccountPage(R.string.settings_theme, navController) {
        ThemeOption.entries.forEach { option ->
            val pick = { viewModel.viewModelScope.launch(block = ApplyThemeCoroutine(viewModel, option)); Unit }
            Row(Modifier.fillMaxWidth().clickable(onClick = pick), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = state.theme == option, onClick = pick)
                Text(stringResource(option.label))
            }
        }
    }
}

/** How the app stores data: each item shows its note when tapped; the right to delete opens that screen. */
@Composable
fun HowWeStoreDataScreen(navController: NavHostController, viewModel: HowWeStoreDataViewModel) {
    AccountEvents(viewModel.navigationEvents, navController)
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        TopBar(R.string.help_title, navController)
        LazyColumn(Modifier.fillMaxSize()) {
            items(StoreDataAction.entries) { action ->
                ListRow(stringResource(action.title)) {
                    action.messageRes?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
                    if (action == StoreDataAction.RightDelete) {
                        viewModel.viewModelScope.launch { HowWeStoreDataCollectLambda(viewModel)() }
                    }
                }
            }
        }
    }
}

/** The FAQ route: the app keeps its answers on the help pages, which this screen opens. */
@Composable
fun FaqScreen(navController: NavHostController) {
    val context = LocalContext.current
    val url = stringResource(R.string.faq_url)
    AccountPage(R.string.settings_faq, navController) {
        Text(stringResource(R.string.faq_text), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.faq_open))
        }
    }
}

/** The user's plan as the settings load it: a subscriber manages it in the store, others are shown the plans. */
@Composable
fun ManageSubscriptionScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val storeUrl = stringResource(R.string.manage_subscription_store_url)
    val details = state.subscriptionDetails
    AccountPage(R.string.settings_manage_subscription, navController) {
        Text(stringResource(R.string.manage_subscription_current, details?.subscription ?: "Free"), style = MaterialTheme.typography.bodyLarge)
        if (details != null && hasActiveSubscription(details)) {
            details.subscriptionExpireAt?.let { end ->
                Text(stringResource(R.string.manage_subscription_expires, DateFormat.getDateInstance().format(Date(end * 1000))))
            }
            Button(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.manage_subscription_open_store))
            }
        } else {
            Button(onClick = { navController.navigate("${SideRoute.SUBSCRIPTION.routeName}/false") }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.manage_subscription_subscribe))
            }
        }
    }
}

/** The support form, filled with the user's name; a sent message closes the screen. */
@Composable
fun SupportScreen(navController: NavHostController, viewModel: SupportViewModel) {
    val state: SupportScreenData by viewModel.state.collectAsState()
    val context = LocalContext.current
    AccountEvents(viewModel.lifecycleFlow, navController) { event ->
        if (event is DefaultColorState) {
            Toast.makeText(context, R.string.support_sent, Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
    }
    val user = state.user
    AccountPage(R.string.support_title, navController) {
        FormField(R.string.label_name, user.name) { viewModel.updateUser(viewModel.state.value.user.copy(name = FieldState(it))) }
        FormField(R.string.label_email, user.email) { viewModel.updateUser(viewModel.state.value.user.copy(email = FieldState(it))) }
        FormField(R.string.label_message, user.message, singleLine = false) {
            viewModel.updateUser(viewModel.state.value.user.copy(message = FieldState(it)))
        }
        Busy(state.screenState)
        ButtonPiece(stringResource(R.string.support_send), viewModel::send, enabled = state.screenState != ColorStateVariant.secondary)
    }
}

/** A screen of the account area: a title bar with back, then its content in a scrolling column. */
@Composable
private fun AccountPage(title: Int, navController: NavHostController, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar(title, navController)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

@Composable
private fun TopBar(title: Int, navController: NavHostController) {
    TopBarPiece(stringResource(title), onBack = { navController.popBackStack() })
}

@Composable
private fun ListRow(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp))
}

/** A text field of a form, with the error of its last check under it. */
@Composable
internal fun FormField(label: Int, field: FieldState<String>, secret: Boolean = false, singleLine: Boolean = true, onChange: (String) -> Unit) {
    val error = field.validation as? ValidationError
    FormFieldPiece(stringResource(label), field.value, field.validation, secret, singleLine, onChange)
    error?.let { FieldErrorPiece(stringResource(it.messageRes)) }
}

@Composable
private fun Busy(state: Any) {
    if (state == ColorStateVariant.secondary) {
        CircularProgressIndicator()
    }
}

@Composable
private fun Confirm(text: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ConfirmDialogPiece(stringResource(text), null, R.string.action_no, R.string.action_yes, onDismiss, onConfirm)
}

/**
 * Carries out a screen's one-off events: each place to go is navigated to, an error is shown until
 * dismissed; any other event goes to [other].
 */
@Composable
private fun AccountEvents(events: Flow<ConfigService>, navController: NavHostController, other: (ConfigService) -> Unit = {}) {
    var error by remember { mutableStateOf<AppException?>(null) }
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is Navigate -> navController.navigate(event.destination.routeName, event.builder)
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
                is ErrorDialog -> error = event.exception
                else -> other(event)
            }
        }
    }
    error?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(if (shown.messageRes != 0) shown.messageRes else R.string.error_400)) { error = null }
    }
}
