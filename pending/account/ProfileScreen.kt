// Goes into src/main/java/app/routes/AccountRoutes.kt (before EditProfileScreen), with these imports:
// import androidx.compose.runtime.DisposableEffect
// import androidx.lifecycle.LifecycleEventObserver
// import androidx.lifecycle.compose.LocalLifecycleOwner
// import app.main.MainRoute
// import app.profile.EmitPlaylistRemovedJob
// import app.profile.PlaylistClickAction
// import app.profile.ProfileLifecycleObserver
// import app.profile.ProfileLoadCoroutine
// import app.routing.RouteArguments
// import app.ui.color.ProfileUser
// import com.torvitor.android.ui.screen.profile.ProfileViewModel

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
                    ListRow(stringResource(R.string.button_log_in)) {
                        navController.navigate("${MainRoute.AUTH.routeName}/${RouteArguments.defaults()}")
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
            items(state.playlists) { playlist ->
                ListRow(playlist.name, PlaylistClickAction({ clicked -> viewModel.viewModelScope.launch(block = EmitPlaylistRemovedJob(viewModel, clicked)); Unit }, playlist, 0))
            }
        }
    }
}
