/*
 * Dispatches one untyped argument to one of many screen actions. The action is picked by the
 * integer kind fixed at construction and applied to the object held in target. Each branch casts
 * both the argument and the target to the types it expects, so a handler built with a mismatched
 * pair fails with ClassCastException on its first call, not at construction. Most branches call a
 * view model directly or launch work in its viewModelScope. One branch registers every navigation
 * destination, one fills a lazy list, and three update state flows by compare-and-set. Only the
 * disposable-effect branch returns something other than Unit.
 */
package app.mediaplayer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.analytics.DisposeHandler
import model.CompletedState as DownloadStatus
import app.data.SubscriptionProduct
import app.data.isUnlocked
import app.data.toUpdatedFile
import app.nav.ComposableFunctionsC
import app.nav.ComposableScreenRoute
import app.nav.NavArgumentSetup
import app.nav.NavComposableAdapter
import app.nav.NavComposableRoute
import app.nav.SplashNavGraph
import app.nav.openFile
import app.nav.openLogin
import app.main.UpdatePlaylistCoroutine
import app.ui.color.ArgumentBuilder
import app.ui.compose.ComposableBlock
import app.ui.content.LazyContentLambda
import app.ui.dialog.isAudioType
import app.ui.event.MainEvent
import app.ui.event.UiEvent
import app.ui.testing.updateFile
import auth.AuthEvent
import app.auth.AuthException
import app.auth.AuthSimpleEvent
import app.auth.AuthUtils
import auth.EmailLoginCoroutine
import app.auth.EmailLoginEvent
import auth.EmitDialogCoroutine
import auth.EmitNavigationCoroutine
import auth.FacebookLoginCoroutine
import auth.FacebookLoginEvent
import app.auth.FacebookLoginResult
import auth.GoogleSignInCoroutine
import auth.GoogleSignInEvent
import auth.MessageEvent
import app.trackprogress.monthly.SendProgressEventJob
import privedor.PriveDorViewState
import privedor.RequestFileJob
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.MainActivity
import com.torvitor.android.ui.MainViewModel
import com.torvitor.android.ui.screen.auth.AuthViewModel
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.torvitor.android.ui.screen.search.SearchViewModel
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import h7.ScoreState
import com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.launch

/**
 * Single-argument callback that, depending on [kind], forwards its argument
 * to the screen action bound to [target].
 */
class ScreenActionHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * kind is read on every call, so an instance always performs the same action. Which arg type
     * works depends on kind: 0 and 3 take a UiEvent, 1 and 11 a String, 4 a SubscriptionProduct, 5
     * a LazyListScope, 6 a NavGraphBuilder, 7 an AuthEvent, 8 a UserProgress, and 9 and 10 an Int.
     * Any other kind takes a DareFile.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The event reaches onPlayerEvent exactly as received, with no filtering or
                // mapping; a non-UiEvent argument fails here with ClassCastException.
                val event = arg as UiEvent
                (this.target as AudioPlayerViewModel).onPlayerEvent(event)
                return Unit
            }

            // Onboarding category chosen: track it, then finish onboarding
            1 -> {
                // The category string only feeds the tracking label; completeOnboarding receives
                // nothing from it.
                val category = arg as String
                val viewModel = this.target as OnboardingViewModel
                // The event is tracked first, so it has already been passed to trackEvent if
                // completeOnboarding then throws. For the category "sleep" the button_name becomes
                // "OB SLEEP"; Kotlin's uppercase() uses the invariant locale, so the label does
                // not change with the device language.
                viewModel.cleverTapController.trackEvent(
                    "Screen_Onboarding",
                    hashMapOf<String, Any>("button_name" to "OB ${category.uppercase()}")
                )
                viewModel.completeOnboarding()
                return Unit
            }

            2 -> {
                // The scope is only cast, never used, but the cast still rejects any other
                // argument type.
                arg as DisposableEffectScope
                // This is the only branch whose return value matters. A new DisposeHandler, built
                // with 5 and the search view model, is created on every call and handed back to
                // the caller as the effect's result.
                return DisposeHandler(5, target as SearchViewModel)
            }

            // Player controls sent from the main activity
            3 -> {
                val event = arg as UiEvent
                val activity = this.target as MainActivity
                // The view model is reached through the activity at call time, so the handler
                // holds the activity, not a view model reference.
                val viewModel: MainViewModel = activity.viewModel
                // Events are compared with == in the order STOP, PAUSE, PLAY_PAUSE, SYNC. Any
                // other event matches none of them, does nothing and still returns Unit.
                val shouldStop = event == MainEvent.STOP
                val controller = viewModel.mediaController
                if (shouldStop) {
                    // STOP and PAUSE go to the controller's own methods and do not touch the
                    // player object.
                    controller.stopPlayback()
                } else if (event == MainEvent.PAUSE) {
                    controller.pause()
                } else if (event == MainEvent.PLAY_PAUSE) {
                    // When player() returns null the request is dropped; nothing is queued or
                    // retried.
                    val player = controller.player()
                    if (player != null) {
                        // Start over once playback has reached the configured threshold
                        if (player.currentPosition >= controller.currentMedia.duration) {
                            player.seekTo(0L)
                        }
                        // play() is called whether or not the seek above ran.
                        player.play()
                    }
                } else if (event == MainEvent.SYNC) {
                    // The playlist update runs in viewModelScope: this returns immediately and the
                    // work is cancelled if the view model is cleared. The trailing null is passed
                    // through as given.
                    viewModel.viewModelScope.launch(block = UpdatePlaylistCoroutine(viewModel, null))
                }
                return Unit
            }

            4 -> {
                // Only selectedProduct is passed, by name, so no other updateState parameter is
                // set from this branch.
                val product = arg as SubscriptionProduct
                (this.target as SubscriptionViewModel).updateState(selectedProduct = product)
                return Unit
            }

            5 -> {
                val lazyListScope = arg as LazyListScope
                // The star-projected cast checks only that target is a List, not its element type.
                val items = this.target as List<*>
                // The count is read once, here. A 3-item list gives the lazy list indexes 0, 1 and
                // 2, and an empty list adds no rows at all.
                val itemCount = items.size
                val contentLambda = LazyContentLambda(0, items)
                // The same list instance goes to LazyContentLambda with 0, and the wrapped lambda
                // is used as itemContent for every row.
                val content = ComposableBlock(contentLambda, true, -993391130)
                lazyListScope.items(itemCount, itemContent = content)
                return Unit
            }

            // Builds the application's navigation graph
            6 -> {
                // Every composable() or dialog() call in this branch adds one destination as a
                // side effect on the builder. Registration order does not choose the start
                // destination; that comes from the NavHost call that owns this builder.
                val navGraphBuilder = arg as NavGraphBuilder
                val navController = this.target as NavHostController
                // Across this branch NavComposableRoute receives each value from 0 to 29 exactly
                // once, NavComposableAdapter 0 to 3, and ComposableScreenRoute 0 to 19.
                val composableRoute = NavComposableRoute(navController, 9)
                val splashLambda = ComposableBlock(composableRoute, true, -1678506362)
                // splash is registered on the root builder, outside the nested login graph.
                navGraphBuilder.composable(
                    route = "splash",
                    content = splashLambda
                )
                ComposableFunctionsC.markNavigation()
                // Nested graph with the route "loginGraph" and the auth route as its start
                // destination, so navigating to "loginGraph" lands on the auth screen. It shares
                // the root builder's navigator provider.
                val navGraph = NavGraphBuilder(
                    navGraphBuilder.provider,
                    "auth/{show_later}/{from_force_login}",
                    "loginGraph"
                )
                ComposableFunctionsC.markNavigation()
                // Both auth arguments are configured through navArgument by ArgumentBuilder 9 and
                // 10, not taken from the shared SplashNavGraph values.
                val listAuthArgs = listOf(
                    navArgument(
                        "show_later",
                        ArgumentBuilder(9)
                    ),
                    navArgument(
                        "from_force_login",
                        ArgumentBuilder(10)
                    )
                )
                val composableRoute2 = NavComposableAdapter(navController, 0)
                val authLambda = ComposableBlock(composableRoute2, true, -628130301)
                // These four routes are added to navGraph, not to navGraphBuilder, so they live
                // inside loginGraph.
                navGraph.composable(
                    route = "auth/{show_later}/{from_force_login}",
                    arguments = listAuthArgs,
                    content = authLambda
                )
                val composableRoute3 = NavComposableAdapter(navController, 1)
                val registrationLambda = ComposableBlock(composableRoute3, true, 1033944122)
                navGraph.composable(
                    route = "registration",
                    content = registrationLambda
                )
                val composableRoute4 = NavComposableAdapter(navController, 2)
                val resetPasswordLambda = ComposableBlock(composableRoute4, true, 72318907)
                navGraph.composable(
                    route = "reset_password",
                    content = resetPasswordLambda
                )
                val composableRoute5 = NavComposableAdapter(navController, 3)
                val forgotPasswordLambda = ComposableBlock(composableRoute5, true, -889306308)
                // This is the only route in the whole graph whose placeholder has no arguments
                // list, so {email} gets Navigation's default handling for undeclared arguments.
                navGraph.composable(
                    route = "forgot_password/{email}",
                    content = forgotPasswordLambda
                )
                // This call must come after the four nested composable() calls. destination()
                // builds navGraph at this point, so routes added to navGraph afterwards would not
                // be part of the graph.
                navGraphBuilder.destination(navGraph)
                val composableRoute6 = NavComposableRoute(navController, 20)
                val homeLambda = ComposableBlock(composableRoute6, true, -695833667)
                // home and every route after it are added to the root builder, so they sit beside
                // loginGraph, not inside it.
                navGraphBuilder.composable(
                    route = "home",
                    content = homeLambda
                )
                // These SplashNavGraph values are reused by several routes below, so changing one
                // changes every route that lists it.
                val categoryIdPair = SplashNavGraph.categoryIdKey
                val categoryNamePair = SplashNavGraph.categoryNameKey
                val isFileDetailsVisiblePair = SplashNavGraph.isFileDetailsVisibleKey
                val productListArgs = listOf(
                    categoryIdPair,
                    categoryNamePair,
                    isFileDetailsVisiblePair
                )
                val composableScreenRoute = ComposableScreenRoute(navController, 0)
                val productListLambda = ComposableBlock(composableScreenRoute, true, -523419586)
                navGraphBuilder.composable(
                    route = "product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}",
                    arguments = productListArgs,
                    content = productListLambda
                )
                // download_list declares its two arguments locally with NavArgumentSetup 6 and 7
                // instead of reusing categoryIdPair and categoryNamePair, so changes to those
                // shared values do not reach this route.
                val listDownloadArgs = listOf(
                    navArgument(
                        "categoryId",
                        NavArgumentSetup(6)
                    ),
                    navArgument(
                        "categoryName",
                        NavArgumentSetup(7)
                    )
                )
                val composableScreenRoute2 = ComposableScreenRoute(navController, 4)
                val downloadListLambda = ComposableBlock(composableScreenRoute2, true, -351005505)
                navGraphBuilder.composable(
                    route = "download_list/{categoryId}/{categoryName}",
                    arguments = listDownloadArgs,
                    content = downloadListLambda
                )
                val productIdPair = SplashNavGraph.productIdKey
                // file_list puts productId in front of the three product_list arguments, in the
                // same order as its route.
                val fileListArgs = listOf(
                    productIdPair,
                    categoryIdPair,
                    categoryNamePair,
                    isFileDetailsVisiblePair
                )
                val composableScreenRoute3 = ComposableScreenRoute(navController, 13)
                val fileListLambda = ComposableBlock(composableScreenRoute3, true, -178591424)
                navGraphBuilder.composable(
                    route = "file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}",
                    arguments = fileListArgs,
                    content = fileListLambda
                )
                val isCategoryFilePair = SplashNavGraph.isCategoryFileKey
                val dareFileIdPair = SplashNavGraph.dareFileIdKey
                val isFileFavoritePair = SplashNavGraph.isFileFavoriteKey
                // productIdPair2 reads the same SplashNavGraph.productIdKey property as
                // productIdPair above.
                val productIdPair2 = SplashNavGraph.productIdKey
                val fileDetailsArgs = listOf(
                    categoryNamePair,
                    dareFileIdPair,
                    isFileDetailsVisiblePair,
                    isCategoryFilePair,
                    isFileFavoritePair,
                    productIdPair2
                )
                val composableScreenRoute4 = ComposableScreenRoute(navController, 16)
                val fileDetailsLambda = ComposableBlock(composableScreenRoute4, true, -6177343)
                navGraphBuilder.composable(
                    route = "file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}",
                    arguments = fileDetailsArgs,
                    content = fileDetailsLambda
                )
                // These are the same six values in the same order as fileDetailsArgs, kept as a
                // separate list; flow_file_details has the same placeholders as file_details.
                val jalreVikArgs = listOf(
                    categoryNamePair,
                    dareFileIdPair,
                    isFileDetailsVisiblePair,
                    isCategoryFilePair,
                    isFileFavoritePair,
                    productIdPair2
                )
                val composableScreenRoute5 = ComposableScreenRoute(navController, 17)
                val flowFileLambda = ComposableBlock(composableScreenRoute5, true, 166236738)
                navGraphBuilder.composable(
                    route = "flow_file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}",
                    arguments = jalreVikArgs,
                    content = flowFileLambda
                )
                // dare_detail, audio_player, success_story and add_to_playlist each take
                // dareFileId and productId, and each builds its own two-item list.
                val dareDetailArgs = listOf(dareFileIdPair, productIdPair2)
                val composableScreenRoute6 = ComposableScreenRoute(navController, 18)
                val dareDetailLambda = ComposableBlock(composableScreenRoute6, true, 338650819)
                navGraphBuilder.composable(
                    route = "dare_detail/{dareFileId}/{productId}",
                    arguments = dareDetailArgs,
                    content = dareDetailLambda
                )
                val composableScreenRoute7 = ComposableScreenRoute(navController, 19)
                val recentLambda = ComposableBlock(composableScreenRoute7, true, 511064900)
                navGraphBuilder.composable(
                    route = "recent",
                    content = recentLambda
                )
                // From here the NavComposableRoute values climb from 0, skipping 9 and 20, which
                // splash and home already use.
                val composableRoute7 = NavComposableRoute(navController, 0)
                val newsletterLambda = ComposableBlock(composableRoute7, true, 683478981)
                navGraphBuilder.composable(
                    route = "dare_newsletter",
                    content = newsletterLambda
                )
                val composableRoute8 = NavComposableRoute(navController, 1)
                val onboardingLambda = ComposableBlock(composableRoute8, true, 161643027)
                navGraphBuilder.composable(
                    route = "onboarding",
                    content = onboardingLambda
                )
                val composableRoute9 = NavComposableRoute(navController, 2)
                val relaxLambda = ComposableBlock(composableRoute9, true, 334057108)
                navGraphBuilder.composable(
                    route = "relax",
                    content = relaxLambda
                )
                val composableRoute10 = NavComposableRoute(navController, 3)
                val sosLambda = ComposableBlock(composableRoute10, true, 506471189)
                navGraphBuilder.composable(
                    route = "sos",
                    content = sosLambda
                )
                val composableRoute11 = NavComposableRoute(navController, 4)
                val challengesLambda = ComposableBlock(composableRoute11, true, 678885270)
                navGraphBuilder.composable(
                    route = "challenges",
                    content = challengesLambda
                )
                // Listed in the route's own order: productId first, then categoryId.
                val challengeFileArgs = listOf(productIdPair2, categoryIdPair)
                val composableRoute12 = NavComposableRoute(navController, 5)
                val challengeFileLambda = ComposableBlock(composableRoute12, true, 851299351)
                navGraphBuilder.composable(
                    route = "challenges_file_list/{productId}/{categoryId}",
                    arguments = challengeFileArgs,
                    content = challengeFileLambda
                )
                val composableRoute13 = NavComposableRoute(navController, 6)
                val profileLambda = ComposableBlock(composableRoute13, true, 1023713432)
                navGraphBuilder.composable(
                    route = "profile",
                    content = profileLambda
                )
                val composableRoute14 = NavComposableRoute(navController, 7)
                val buddyGroupLambda = ComposableBlock(composableRoute14, true, 1196127513)
                navGraphBuilder.composable(
                    route = "buddy_group",
                    content = buddyGroupLambda
                )
                val linkPair = SplashNavGraph.linkKey
                // linkPair is reused later by webinar_list, so both routes share one definition of
                // link.
                val listLinkArgs = listOf(linkPair)
                val composableRoute15 = NavComposableRoute(navController, 8)
                val zoomGroupLambda = ComposableBlock(composableRoute15, true, 1368541594)
                navGraphBuilder.composable(
                    route = "zoom_group/{link}",
                    arguments = listLinkArgs,
                    content = zoomGroupLambda
                )
                // isModal is configured by ArgumentBuilder(15) through navArgument, not taken from
                // SplashNavGraph.
                val isModalArgs = listOf(
                    navArgument("isModal", ArgumentBuilder(15))
                )
                val composableRoute16 = NavComposableRoute(navController, 10)
                val subscriptionLambda = ComposableBlock(composableRoute16, true, 1540955675)
                navGraphBuilder.composable(
                    route = "subscription/{isModal}",
                    arguments = isModalArgs,
                    content = subscriptionLambda
                )
                val composableRoute17 = NavComposableRoute(navController, 11)
                val specialOfferLambda = ComposableBlock(composableRoute17, true, 1713369756)
                navGraphBuilder.composable(
                    route = "special_offer",
                    content = specialOfferLambda
                )
                val composableRoute18 = NavComposableRoute(navController, 12)
                val exclusiveLambda = ComposableBlock(composableRoute18, true, 1211512242)
                navGraphBuilder.composable(
                    route = "exclusive",
                    content = exclusiveLambda
                )
                val subTypePair = SplashNavGraph.subscriptionTypeKey
                // promo_offer takes its single argument from SplashNavGraph.subscriptionTypeKey;
                // its placeholder is subscription_type.
                val listSubArgs = listOf(subTypePair)
                val composableRoute19 = NavComposableRoute(navController, 13)
                val promoLambda = ComposableBlock(composableRoute19, true, 1383926323)
                navGraphBuilder.composable(
                    route = "promo_offer/{subscription_type}",
                    arguments = listSubArgs,
                    content = promoLambda
                )
                val composableRoute20 = NavComposableRoute(navController, 14)
                val editProfileLambda = ComposableBlock(composableRoute20, true, 1556340404)
                navGraphBuilder.composable(
                    route = "edit_profile",
                    content = editProfileLambda
                )
                val composableRoute21 = NavComposableRoute(navController, 15)
                val changePasswordLambda = ComposableBlock(composableRoute21, true, 1728754485)
                navGraphBuilder.composable(
                    route = "change_password",
                    content = changePasswordLambda
                )
                val composableRoute22 = NavComposableRoute(navController, 16)
                val settingsLambda = ComposableBlock(composableRoute22, true, 1901168566)
                navGraphBuilder.composable(
                    route = "settings",
                    content = settingsLambda
                )
                val composableRoute23 = NavComposableRoute(navController, 17)
                val manageSubscriptionLambda = ComposableBlock(composableRoute23, true, 2073582647)
                navGraphBuilder.composable(
                    route = "manage_subscription",
                    content = manageSubscriptionLambda
                )
                val composableRoute24 = NavComposableRoute(navController, 18)
                val notificationsLambda = ComposableBlock(composableRoute24, true, -2048970568)
                navGraphBuilder.composable(
                    route = "notifications",
                    content = notificationsLambda
                )
                val composableRoute25 = NavComposableRoute(navController, 19)
                val changeThemeLambda = ComposableBlock(composableRoute25, true, -1876556487)
                navGraphBuilder.composable(
                    route = "change_theme",
                    content = changeThemeLambda
                )
                val composableRoute26 = NavComposableRoute(navController, 21)
                val supportLambda = ComposableBlock(composableRoute26, true, -1704142406)
                navGraphBuilder.composable(
                    route = "support",
                    content = supportLambda
                )
                val composableRoute27 = NavComposableRoute(navController, 22)
                val howWeStoreLambda = ComposableBlock(composableRoute27, true, -1531728325)
                navGraphBuilder.composable(
                    route = "how_we_store_data",
                    content = howWeStoreLambda
                )
                val composableRoute28 = NavComposableRoute(navController, 23)
                val yourRightLambda = ComposableBlock(composableRoute28, true, -2033585839)
                navGraphBuilder.composable(
                    route = "your_right_to_delete",
                    content = yourRightLambda
                )
                val composableRoute29 = NavComposableRoute(navController, 24)
                val languageLambda = ComposableBlock(composableRoute29, true, -1861171758)
                navGraphBuilder.composable(
                    route = "language",
                    content = languageLambda
                )
                val composableRoute30 = NavComposableRoute(navController, 25)
                val faqLambda = ComposableBlock(composableRoute30, true, -1688757677)
                navGraphBuilder.composable(
                    route = "faq",
                    content = faqLambda
                )
                val composableRoute31 = NavComposableRoute(navController, 26)
                val breathPlayerLambda = ComposableBlock(composableRoute31, true, -1516343596)
                navGraphBuilder.composable(
                    route = "breath_player",
                    content = breathPlayerLambda
                )
                val audioPlayerArgs = listOf(dareFileIdPair, productIdPair2)
                val composableRoute32 = NavComposableRoute(navController, 27)
                val audioPlayerLambda = ComposableBlock(composableRoute32, true, -1343929515)
                navGraphBuilder.composable(
                    route = "audio_player/{dareFileId}/{productId}",
                    arguments = audioPlayerArgs,
                    content = audioPlayerLambda
                )
                val storyArgs = listOf(dareFileIdPair, productIdPair2)
                val composableRoute33 = NavComposableRoute(navController, 28)
                val storyLambda = ComposableBlock(composableRoute33, true, -1171515434)
                navGraphBuilder.composable(
                    route = "success_story/{dareFileId}/{productId}",
                    arguments = storyArgs,
                    content = storyLambda
                )
                val videoArgs = listOf(
                    navArgument("mediaId", NavArgumentSetup(8)),
                    navArgument("base64VideoUri", NavArgumentSetup(9)),
                    navArgument("isRewindable", NavArgumentSetup(10)),
                    navArgument("isLocal", NavArgumentSetup(11)),
                )
                // video_player and daily_inspirations are the only destinations given an
                // exitTransition, here ArgumentBuilder(17); every other composable() call passes
                // none.
                val videoExitTransition = ArgumentBuilder(17)
                val videoRoute = NavComposableRoute(navController, 29)
                val videoLambda = ComposableBlock(videoRoute, true, -999101353)
                navGraphBuilder.composable(
                    route = "video_player/{mediaId}/{base64VideoUri}/{isRewindable}/{isLocal}",
                    arguments = videoArgs,
                    exitTransition = videoExitTransition,
                    content = videoLambda,
                )
                // progressId is declared separately for each rate-day route with a different
                // builder (18, 19 and 22), so the three declarations can diverge.
                val scoreArgs = listOf(
                    navArgument("progressId", ArgumentBuilder(18))
                )
                val scoreRoute = ComposableScreenRoute(navController, 1)
                val scoreLambda = ComposableBlock(scoreRoute, true, -826687272)
                navGraphBuilder.composable(
                    route = "rate_day_score/{progressId}",
                    arguments = scoreArgs,
                    content = scoreLambda
                )
                val smileArgs = listOf(
                    navArgument(
                        "progressId",
                        ArgumentBuilder(19)
                    ),
                    navArgument(
                        "anxietyLevel",
                        ArgumentBuilder(21)
                    )
                )
                // rate_day_smile adds anxietyLevel to progressId, and rate_day_text adds
                // generalFeel to both, in route order.
                val smileRoute = ComposableScreenRoute(navController, 2)
                val smileLambda = ComposableBlock(smileRoute, true, -654273191)
                navGraphBuilder.composable(
                    route = "rate_day_smile/{progressId}/{anxietyLevel}",
                    arguments = smileArgs,
                    content = smileLambda
                )
                val textArgs = listOf(
                    navArgument(
                        "progressId",
                        ArgumentBuilder(22)
                    ),
                    navArgument(
                        "anxietyLevel",
                        ArgumentBuilder(23)
                    ),
                    navArgument(
                        "generalFeel",
                        ArgumentBuilder(24)
                    )
                )
                val textRoute = ComposableScreenRoute(navController, 3)
                val textLambda = ComposableBlock(textRoute, true, -481859110)
                navGraphBuilder.composable(
                    route = "rate_day_text/{progressId}/{anxietyLevel}/{generalFeel}",
                    arguments = textArgs,
                    content = textLambda
                )
                val weeklyArgs = listOf(
                    navArgument("showAnimation", ArgumentBuilder(25))
                )
                val weeklyRoute = ComposableScreenRoute(navController, 5)
                val weeklyLambda = ComposableBlock(weeklyRoute, true, -983716624)
                navGraphBuilder.composable(
                    route = "weekly_progress/{showAnimation}",
                    arguments = weeklyArgs,
                    content = weeklyLambda
                )
                val monthlyRoute = ComposableScreenRoute(navController, 6)
                val monthlyLambda = ComposableBlock(monthlyRoute, true, -811302543)
                navGraphBuilder.composable(
                    route = "monthly_progress",
                    content = monthlyLambda
                )
                val progressArgs = listOf(
                    navArgument(
                        "timestamp",
                        ArgumentBuilder(26)
                    )
                )
                val progressRoute = ComposableScreenRoute(navController, 7)
                val progressLambda = ComposableBlock(progressRoute, true, -638888462)
                navGraphBuilder.composable(
                    route = "progress_detail/{timestamp}",
                    arguments = progressArgs,
                    content = progressLambda
                )
                // webinar_list combines the shared linkPair with two further SplashNavGraph values
                // for title and date.
                val webinarArgs = listOf(
                    linkPair,
                    SplashNavGraph.titleKey,
                    SplashNavGraph.dateKey
                )
                val webinarRoute = ComposableScreenRoute(navController, 8)
                val webinarLambda = ComposableBlock(webinarRoute, true, -466474381)
                navGraphBuilder.composable(
                    route = "webinar_list/{link}/{title}/{date}",
                    arguments = webinarArgs,
                    content = webinarLambda
                )
                val inspirationArgs = listOf(dareFileIdPair)
                val inspirationExitTransition = ArgumentBuilder(16)
                val inspirationRoute = ComposableScreenRoute(navController, 9)
                val inspirationLambda = ComposableBlock(inspirationRoute, true, -294060300)
                navGraphBuilder.composable(
                    route = "daily_inspirations/{dareFileId}",
                    arguments = inspirationArgs,
                    exitTransition = inspirationExitTransition,
                    content = inspirationLambda
                )
                val searchRoute = ComposableScreenRoute(navController, 10)
                val searchLambda = ComposableBlock(searchRoute, true, -121646219)
                navGraphBuilder.composable(
                    route = "search",
                    content = searchLambda
                )
                val detailsArgs = listOf(SplashNavGraph.playlistIdKey)
                val detailsRoute = ComposableScreenRoute(navController, 11)
                val detailsLambda = ComposableBlock(detailsRoute, true, 50767862)
                navGraphBuilder.composable(
                    route = "playlist_details/{playlistId}",
                    arguments = detailsArgs,
                    content = detailsLambda
                )
                val introRoute = ComposableScreenRoute(navController, 12)
                val introLambda = ComposableBlock(introRoute, true, 223181943)
                navGraphBuilder.composable(
                    route = "playlist_intro",
                    content = introLambda
                )
                // add_to_playlist and playlist_rename are registered with dialog(), so they open
                // as dialogs over the current destination instead of replacing it on screen.
                val addArgs = listOf(dareFileIdPair, productIdPair2)
                val addRoute = ComposableScreenRoute(navController, 14)
                val addDialog = ComposableBlock(addRoute, true, -1456777341)
                navGraphBuilder.dialog(
                    route = "add_to_playlist/{dareFileId}/{productId}",
                    arguments = addArgs,
                    content = addDialog
                )
                val renameArgs = listOf(
                    SplashNavGraph.playlistIdKey
                )
                val renameRoute = ComposableScreenRoute(navController, 15)
                val renameDialog = ComposableBlock(renameRoute, true, 1932358010)
                navGraphBuilder.dialog(
                    route = "playlist_rename/{playlistId}",
                    arguments = renameArgs,
                    content = renameDialog
                )
                // The graph exists only as side effects on navGraphBuilder; the Unit result
                // carries nothing.
                return Unit
            }

            7 -> {
                // A non-AuthEvent argument fails here with ClassCastException before any branch is
                // tried.
                val authEvent = arg as AuthEvent
                val authViewModel = this.target as AuthViewModel
                // Branches are tried top to bottom: the type checks for email, Facebook and Google
                // first, then SHOW_DIALOG and NAVIGATE by equality, then MessageEvent. Any other
                // AuthEvent reaches the else and throws NoWhenBranchMatchedException.
                when (authEvent) {
                    is EmailLoginEvent -> {
                        // Login runs in viewModelScope: this returns at once and the coroutine is
                        // cancelled if the view model is cleared. The email and password are
                        // passed exactly as read from the event.
                        authViewModel.viewModelScope.launch(
                            block = EmailLoginCoroutine(
                                authViewModel,
                                authEvent.email,
                                authEvent.password,
                                null
                            )
                        )
                        return Unit
                    }

                    is FacebookLoginEvent -> {
                        // The Facebook result is nullable and passed on unchecked; what happens on
                        // null is up to FacebookLoginCoroutine.
                        val facebookEvent: FacebookLoginResult? =
                            authEvent.facebookLoginResult
                        authViewModel.viewModelScope.launch(
                            block = FacebookLoginCoroutine(
                                authViewModel,
                                facebookEvent,
                                null
                            )
                        )
                        return Unit
                    }

                    is GoogleSignInEvent -> {
                        // As with Facebook, a null Google account goes to GoogleSignInCoroutine as
                        // it is.
                        val googleEvent: GoogleSignInAccount? =
                            authEvent.googleSignInAccount
                        authViewModel.viewModelScope.launch(
                            block = GoogleSignInCoroutine(
                                authViewModel,
                                googleEvent,
                                null
                            )
                        )
                        return Unit
                    }

                    // SHOW_DIALOG and NAVIGATE are matched by equality, so they are single values,
                    // not types.
                    AuthSimpleEvent.SHOW_DIALOG -> {
                        authViewModel.viewModelScope.launch(
                            block = EmitDialogCoroutine(authViewModel, null)
                        )
                        return Unit
                    }

                    AuthSimpleEvent.NAVIGATE -> {
                        authViewModel.viewModelScope.launch(
                            block = EmitNavigationCoroutine(authViewModel, null)
                        )
                        return Unit
                    }

                    is MessageEvent -> {
                        // This is the only auth branch with no coroutine. The message is wrapped
                        // in an AuthException with 3 and shown at once.
                        authViewModel.showError(AuthException(authEvent.message, 3))
                        return Unit
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                val userProgress = arg as UserProgress
                val monthlyViewModel = this.target as MonthlyProgressViewModel
                // The progress entry is captured in the lambda, so SendProgressEventJob runs after
                // this returns, inside the view model's scope, and does not run if that scope is
                // already cancelled.
                monthlyViewModel.viewModelScope.launch(
                    block = { SendProgressEventJob(monthlyViewModel, userProgress).run() }
                )
                return Unit
            }

            // The state updates below retry until the compare-and-set succeeds
            9 -> {
                val newScore = arg as Int
                // The compare-and-set loop means a write made by another thread between the read
                // and the swap is not overwritten from a stale base. The loop exits on the first
                // successful swap.
                val stateFlow = (this.target as RateDayScoreViewModel).scoreState
                while (true) {
                    val oldValue = stateFlow.value
                    // ScoreState(newScore) does not depend on oldValue. With a score of 4 the
                    // state becomes ScoreState(4) whatever it held, so a retry only happens if the
                    // value changed in between.
                    if (stateFlow.compareAndSet(oldValue, ScoreState(newScore))) return Unit
                }
            }

            10 -> {
                val newAnxiety = arg as Int
                val stateFlow = (this.target as RateDaySmileViewModel).smileState
                while (true) {
                    val oldValue = stateFlow.value
                    // copy with one positional argument replaces only the first constructor
                    // property and keeps the rest from oldValue. If another writer gets in first,
                    // compareAndSet fails and the copy is rebuilt from the newer value.
                    val newValue = oldValue.copy(newAnxiety)
                    if (stateFlow.compareAndSet(oldValue, newValue)) return Unit
                }
            }

            11 -> {
                val currentDescription = arg as String
                val viewModel = this.target as RateDayTextViewModel
                while (true) {
                    // textState is read again on each pass, so a retry starts from the current
                    // value. Only description changes; typing "calm" keeps every other field of
                    // the old state.
                    val textStateFlow = viewModel.textState
                    val oldState = textStateFlow.value
                    val newState = oldState.copy(description = currentDescription)
                    if (textStateFlow.compareAndSet(oldState, newState)) return Unit
                }
            }

            // A challenge file was selected
            else -> {
                val dareFile = arg as DareFile
                // Any value of kind outside 0..11 lands here, so this branch expects a DareFile
                // argument and a PriveDorViewModel target; a new kind that forgets its
                // own branch fails with a ClassCastException here rather than being ignored.
                val challengeViewModel = this.target as PriveDorViewModel
                // The lock check comes first, so a locked file never reaches the audio or request
                // paths, whatever its media type.
                if (!dareFile.isUnlocked()) {
                    // Login state is read from the view model's tokensHolder at the moment of the
                    // call. Logged-in users get openFile and others openLogin; both receive only
                    // the view model, not the file.
                    if (AuthUtils.isLoggedIn(challengeViewModel.tokensHolder)) {
                        openFile(challengeViewModel)
                    } else {
                        openLogin(challengeViewModel)
                    }
                } else if (isAudioType(dareFile.mediaType)) {
                    // The first flag passed to toUpdatedFile is true only when completed equals
                    // DownloadStatus.Completed; any other value gives false.
                    val isFavorite = dareFile.completed == DownloadStatus.Completed
                    val productId =
                        (challengeViewModel.mutableState.value as PriveDorViewState).product?.id
                    val updatedFile = dareFile.toUpdatedFile(isFavorite, false, true, productId, false)
                    // updateFile is called directly on this thread, unlike the non-audio path,
                    // which is launched in viewModelScope.
                    updateFile(challengeViewModel, updatedFile)
                } else {
                    // The request runs after this returns and is cancelled along with the view
                    // model's scope.
                    challengeViewModel.viewModelScope.launch(
                        block = { RequestFileJob(challengeViewModel, dareFile).execute() }
                    )
                }
                return Unit
            }
        }
    }
}
