package graph

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.routes.*
import app.routes.findActivity
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/**
 * The app's routes, as the first commit's graph names them, each drawing its screen with its view
 * model from the app's DI: the activity's view model factory, over the route's back stack entry
 * (so the route's arguments reach the view model's SavedStateHandle).
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.appNavGraph(navController: NavHostController) {
    val n = navController
    route("splash") { SplashScreen(n, vm(it)) }
    route("auth/{show_later}/{from_force_login}", bool("show_later"), bool("from_force_login")) { AuthScreen(n, vm(it), vm(it)) }
    route("registration") { RegistrationScreen(n, vm(it)) }
    route("reset_password") { ResetPasswordScreen(n, vm(it)) }
    route("forgot_password/{email}", string("email")) { ForgotPasswordScreen(n, vm(it), it.arguments?.getString("email") ?: "") }
    route("home") { HomeScreen(n, vm(it)) }
    route("product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}", int("categoryId"), string("categoryName"), bool("isFileDetailsVisible")) { ProductListScreen(n, vm(it)) }
    route("download_list/{categoryId}/{categoryName}", int("categoryId"), string("categoryName")) { DownloadListScreen(n, vm(it)) }
    route("file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}", int("productId"), int("categoryId"), string("categoryName"), bool("isFileDetailsVisible")) { FileListScreen(n, vm(it)) }
    route("file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}", *fileDetailsArgs()) { FileDetailsScreen(n, vm(it)) }
    route("flow_file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}", *fileDetailsArgs()) { FlowFileDetailsScreen(n, vm(it)) }
    route("dare_detail/{dareFileId}/{productId}", long("dareFileId"), int("productId")) { FileDetailsScreen(n, vm(it)) }
    route("recent") { RecentScreen(n, vm(it)) }
    route("dare_newsletter") { DareNewsletterScreen(n, vm(it)) }
    route("onboarding") { OnboardingScreen(n, vm(it)) }
    route("relax") { RelaxScreen(n, vm(it)) }
    route("sos") { SosScreen(n, vm(it)) }
    route("challenges") { ChallengesScreen(n, vm(it)) }
    route("challenges_file_list/{productId}/{categoryId}", int("productId"), int("categoryId")) { ChallengeFilesScreen(n, vm(it)) }
    route("profile") { ProfileScreen(n, vm(it)) }
    route("buddy_group") { BuddyGroupScreen(n, vm(it)) }
    route("zoom_group/{link}", string("link")) { GroupZoomScreen(n, vm(it)) }
    route("subscription/{isModal}", bool("isModal")) { SubscriptionScreen(n, vm(it)) }
    route("special_offer") { SpecialOfferScreen(n, vm(it)) }
    route("exclusive") { ExclusiveScreen(n, vm(it)) }
    route("promo_offer/{subscription_type}", string("subscription_type")) { PromoOfferScreen(n, vm(it)) }
    route("edit_profile") { EditProfileScreen(n, vm(it)) }
    route("change_password") { ChangePasswordScreen(n, vm(it)) }
    route("settings") { SettingsScreen(n, vm(it)) }
    route("manage_subscription") { ManageSubscriptionScreen(n, vm(it)) }
    route("notifications") { NotificationsScreen(n, vm(it)) }
    route("change_theme") { ChangeThemeScreen(n, vm(it)) }
    route("support") { SupportScreen(n, vm(it)) }
    route("how_we_store_data") { HowWeStoreDataScreen(n, vm(it)) }
    route("your_right_to_delete") { DeleteAccountScreen(n, vm(it)) }
    route("language") { LanguageScreen(n, vm(it)) }
    route("faq") { FaqScreen(n) }
    route("breath_player") { BreathPlayerScreen(n, vm(it)) }
    route("audio_player/{dareFileId}/{productId}", long("dareFileId"), int("productId")) { AudioPlayerScreen(n, vm(it)) }
    route("success_story/{dareFileId}/{productId}", long("dareFileId"), int("productId")) { SuccessStoryScreen(n, vm(it)) }
    route("video_player/{mediaId}/{base64VideoUri}/{isRewindable}/{isLocal}", long("mediaId"), string("base64VideoUri"), bool("isRewindable"), bool("isLocal")) { VideoPlayerScreen(n, vm(it)) }
    route("rate_day_score/{progressId}", int("progressId")) { RateDayScoreScreen(n, vm(it)) }
    route("rate_day_smile/{progressId}/{anxietyLevel}", int("progressId"), int("anxietyLevel")) { RateDaySmileScreen(n, vm(it)) }
    route("rate_day_text/{progressId}/{anxietyLevel}/{generalFeel}", int("progressId"), int("anxietyLevel"), int("generalFeel")) { RateDayTextScreen(n, vm(it)) }
    route("weekly_progress/{showAnimation}", bool("showAnimation")) { WeeklyProgressScreen(n, vm(it)) }
    route("monthly_progress") { MonthlyProgressScreen(n, vm(it)) }
    route("progress_detail/{timestamp}", long("timestamp")) { ProgressDetailScreen(n, vm(it)) }
    route("webinar_list/{link}/{title}/{date}", string("link"), string("title"), long("date")) { WebinarListScreen(n, vm(it)) }
    route("daily_inspirations/{dareFileId}", long("dareFileId")) { DailyInspirationsScreen(n, vm(it)) }
    route("search") { SearchScreen(n, vm(it)) }
    route("playlist_details/{playlistId}", long("playlistId")) { PlaylistDetailsScreen(n, vm(it)) }
    route("playlist_intro") { PlaylistIntroScreen(n, vm(it)) }
    bottomSheet("add_to_playlist/{dareFileId}/{productId}", listOf(long("dareFileId"), int("productId"))) { AddToPlaylistScreen(n, vm(it)) }
    dialog("playlist_rename/{playlistId}", listOf(long("playlistId"))) { PlaylistRenameScreen(n, vm(it)) }
}

private fun NavGraphBuilder.route(route: String, vararg arguments: NamedNavArgument, content: @Composable (NavBackStackEntry) -> Unit) =
    composable(route, arguments.toList()) { content(it) }

private fun fileDetailsArgs() = arrayOf(
    string("categoryName"), long("dareFileId"), bool("isFileDetailsVisible"), bool("isCategoryFile"), bool("isFileFavorite"), int("productId"),
)

private fun int(name: String) = navArgument(name) { type = NavType.IntType }
private fun long(name: String) = navArgument(name) { type = NavType.LongType }
private fun bool(name: String) = navArgument(name) { type = NavType.BoolType }
private fun string(name: String) = navArgument(name) { type = NavType.StringType }

/** The route's view model, made by the activity's factory (the app's DI) for the back stack entry. */
@Composable
internal inline fun <reified T : ViewModel> vm(entry: NavBackStackEntry): T =
    viewModel(viewModelStoreOwner = entry, factory = (LocalContext.current.findActivity() as ComponentActivity).defaultViewModelProviderFactory)
