/*
 * Drives HomeViewModel through a HomeFixture that collects its events. It sends HomeEvent values
 * through the current state's onEvent and reads results from uiState and the fixture's event
 * queue. The default time zone is forced to UTC for each test and restored after. Helpers look up
 * categories from the loaded state, or failing that from the server, and assert navigation events
 * by route and argument. The tests cover category taps, sign-in and unlock prompts, the
 * lapsed-member offer, the daily rating check, reloading on reconnect, deep links and the paid
 * user's paywall.
 */
package com.torvitor.android.ui.screen.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import app.analytics.ProgressRepository
import app.api.CategoryApi
import app.api.ProgressRemoteSource
import app.data.AvailabilityType
import app.data.CategoryType
import com.torvitor.android.data.source.newtwork.response.UserProgress
import app.home.CategoryEvent
import app.home.CodeState
import app.home.HomeEvent
import app.home.SimpleState
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.ErrorDialog
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import com.android.billingclient.api.BillingClient
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Category
import event.NavigateStack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import viewmodel.SIGN_IN_PROMPT
import viewmodel.UNLOCK_PROMPT
import java.util.TimeZone

/** The home screen's rules, driven through HomeViewModel over its real repositories and the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private lateinit var home: HomeFixture
    /**
     * Captured when the test instance is created, so tearDown can put the original default zone
     * back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The progress queries name the UTC day; in UTC the device's day is the same.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        BillingClient.setTestPurchase(null)
        home = HomeFixture()
    }

    @After
    fun tearDown() {
        home.close()
        TimeZone.setDefault(zone)
    }

    /**
     * Read afresh on every use, since uiState's value is replaced as the view model updates.
     */
    private val state get() = home.viewModel.uiState.value

    private fun send(event: HomeEvent) = state.onEvent(event)

    /** Loads the screen as it does on start and waits for the categories. */
    private fun load() {
        // The state keeps equal values, so the old categories are cleared to see the new ones come.
        home.viewModel.updateState(category = null, vallaRel = emptyList<Any>())
        send(SimpleState.idle)
        // Both must arrive, since waiting on category alone would let a test run before the
        // inspirations are filled.
        home.runUntil { state.category != null && state.vallaRel.isNotEmpty() }
    }

    /**
     * Searches the main, extra and masterclass categories, and otherwise fetches the category by
     * name from the server; first throws if neither has it.
     */
    private fun category(name: String) = state.category!!.let { it.mainCategories!! + it.extraCategories!! + listOfNotNull(it.masterclassCategory) }
        .firstOrNull { it.name == name } ?: home.runBlockingCategory(name)

    private fun HomeFixture.runBlockingCategory(name: String): Category =
        runBlocking { CategoryApi(backend.client).fetchCategories().data.first { it.name == name } }

    private fun assertNavigate(route: Any, event: Any) {
        // The event itself is the failure message, so a wrong route shows what actually arrived.
        assertTrue("$event", event is Navigate && event.destination == route)
    }

    private fun assertNavigateWith(route: Any, argument: String, event: Any) {
        assertTrue("$event", event is NavigateWithArgument && event.destination == route && event.argument == argument)
    }

    @Test
    fun aTappedCategoryOpensItsRouteByTypeAndALockedOneShowsAPopupToAnUnpaidUser() = runBlocking {
        home.signIn()
        load()

        // Each tap is followed by nextEvent, which takes the one event it produced, so the checks
        // follow the taps in order.
        send(CategoryEvent(category("SOS")))
        assertNavigate(SideRoute.SOS, home.nextEvent())
        send(CategoryEvent(category("Relax")))
        assertNavigate(SideRoute.RELAX, home.nextEvent())
        // Built locally rather than loaded, to show that a special-offer category opens
        // SPECIAL_OFFER.
        send(CategoryEvent(Category(id = 9, name = "Offer", type = CategoryType.SpecialOffer, availabilityType = AvailabilityType.Free)))
        assertNavigate(SideRoute.SPECIAL_OFFER, home.nextEvent())
        send(CategoryEvent(category("Start here")))
        // The argument is the category id 1, the name URL-encoded as Start%20here, then true.
        assertNavigateWith(MainRoute.PRODUCT_LIST, "1/Start%20here/true", home.nextEvent())

        // Challenges is premium: an unpaid user gets the popup and stays on home.
        send(CategoryEvent(category("Challenges")))
        // The popup arrives as an ErrorDialog event whose exception carries the locked-category
        // message resource.
        assertEquals(R.string.home_category_locked, (home.nextEvent() as ErrorDialog).exception.messageRes)

        home.buySubscription()
        // Loads again after the purchase so the categories are fetched anew; the same tap then
        // opens the product list for id 5.
        load()
        send(CategoryEvent(category("Challenges")))
        assertNavigateWith(MainRoute.PRODUCT_LIST, "5/Challenges/true", home.nextEvent())
    }

    @Test
    fun theMasterclassAndALockedFileAskASignedOutUserToSignInAndAnUnpaidOneToUnlock() = runBlocking {
        // Not signed in yet, so sending loading sets the sign-in prompt instead of sending an
        // event.
        load()
        send(SimpleState.loading)
        assertEquals(SIGN_IN_PROMPT, state.promptToDisplay)

        home.signIn()
        // The prompt is cleared by hand, so the next assertion sees the value set after signing in
        // and not the one left over.
        home.viewModel.updateState(promptToDisplay = null)
        load()
        send(SimpleState.loading)
        assertEquals(UNLOCK_PROMPT, state.promptToDisplay)
        // Prompts are state, not events, so the queue stays empty.
        assertTrue(home.events.isEmpty())

        // A free daily inspiration opens; a premium file only prompts.
        val inspiration = state.vallaRel.first() as com.torvitor.android.data.source.newtwork.response.DareFile
        // CodeState(0) is sent once for the free first inspiration and again after vallaRel is
        // replaced by a single premium file.
        send(CodeState(0))
        assertNavigateWith(MainRoute.DAILY_INSPIRATIONS, inspiration.id.toString(), home.nextEvent())
        home.viewModel.updateState(promptToDisplay = null)
        val premium = CategoryApi(home.backend.client).fetchProduct(3, 32).data.files.first()
        home.viewModel.updateState(vallaRel = listOf(premium))
        send(CodeState(0))
        // The unlock prompt for the premium file is set asynchronously, so the test waits for it
        // before reading it.
        home.runUntil { state.promptToDisplay != null }
        assertEquals(UNLOCK_PROMPT, state.promptToDisplay)

        home.buySubscription()
        load()
        send(SimpleState.loading)
        // Once paid, sending loading opens the masterclass product list directly.
        assertNavigateWith(MainRoute.PRODUCT_LIST, "4/Masterclass/false", home.nextEvent())
    }

    /** A member whose subscription ran out is sent to the subscription offer when home loads, and it is kept as shown. */
    @Test
    fun aLapsedMemberIsOfferedTheSubscriptionOnce() = runBlocking {
        home.signIn()
        home.buySubscription()
        // Expires the demo account's purchases on the server after buying, so the account is a
        // lapsed member when home loads.
        home.backend.server.expirePurchases(app.analytics.Backend.DEMO)
        load()
        assertEquals(SideRoute.SPECIAL_OFFER, (home.nextEvent() as Navigate).destination)
        // The stored flag read here must already be true once the offer event has arrived.
        assertTrue(home.viewModel.storageRepository.dataStorage.mapped<Boolean>(14).first())
    }

    @Test
    fun theDailyCheckRatesADayNotYetRatedAndShowsTheWeekOnceItIs() = runBlocking {
        home.signIn()
        send(SimpleState.ready)
        // No progress is saved yet, so ready sends the rate-day route with argument 0.
        assertNavigateWith(SideRoute.RATE_DAY_SCORE, "0", home.nextEvent())

        // Seconds since the epoch, so the saved progress falls on today's UTC day, which matches
        // the UTC default set in setUp.
        val now = System.currentTimeMillis() / 1000
        ProgressRepository(ProgressRemoteSource(home.backend.client))
            .save(UserProgress(anxiety = 2, generalFeel = 4, description = "calm", date = now))
        send(SimpleState.ready)
        assertNavigateWith(SideRoute.WEEKLY_PROGRESS, "false", home.nextEvent())
    }

    @Test
    fun theScreenLoadsAgainWhenTheConnectionComesBack() {
        val manager = home.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        val validated = ShadowNetworkCapabilities.newInstance()
        // Marks the active network as validated before the test drives its callbacks.
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(network, validated)
        // Waits for the view model's network observer to register, then takes that single callback
        // to fire events by hand.
        home.runUntil { shadowOf(manager).networkCallbacks.isNotEmpty() }
        val callback = shadowOf(manager).networkCallbacks.single()
        load()
        callback.onLost(network)
        // settle lets any reaction to the loss finish before the state is cleared.
        home.settle()

        home.viewModel.updateState(category = null, vallaRel = emptyList<Any>())
        home.settle()
        // Nothing reloads while offline, so the fill that follows can only come from onAvailable.
        assertTrue(state.category == null && state.vallaRel.isEmpty())

        // Back online: the categories load, then the whole screen (the inspirations too).
        callback.onAvailable(network)
        home.runUntil { state.category != null && state.vallaRel.isNotEmpty() }
    }

    private fun open(link: String) {
        // A VIEW intent goes straight to the shared DeepLinksRepository, which the view model
        // reads links from.
        home.deepLinks.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @Test
    fun eachDeepLinkOpensItsTarget() = runBlocking {
        // The manifest sends the app's links to MainActivity, whose intent the repository queues.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplinks.example/?library")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals("com.torvitor.android.ui.MainActivity", home.context.packageManager.queryIntentActivities(view, 0).single().activityInfo.name)
        home.signIn()
        open("https://www.deeplinks.example/?library")
        assertNavigate(MainRoute.CHALLENGES, home.nextEvent())
        open("https://www.deeplinks.example/?search")
        assertNavigate(SideRoute.SEARCH, home.nextEvent())
        open("https://www.deeplinks.example/?settings")
        assertNavigate(SideRoute.SETTINGS, home.nextEvent())
        open("https://www.deeplinks.example/?profile")
        // Profile and history links produce a stack whose routes are home and then the target.
        assertEquals(listOf(MainRoute.HOME, SideRoute.PROFILE), (home.nextEvent() as NavigateStack).destinations.map { it.first })
        open("https://www.deeplinks.example/?history")
        assertEquals(listOf(MainRoute.HOME, SideRoute.RECENT), (home.nextEvent() as NavigateStack).destinations.map { it.first })
        open("https://www.deeplinks.example/?paywall")
        assertNavigateWith(SideRoute.SUBSCRIPTION, "false", home.nextEvent())
        open("https://www.deeplinks.example/?promo_monthly")
        assertNavigateWith(SideRoute.PROMO_OFFER, "promo_monthly", home.nextEvent())
        open("https://www.deeplinks.example/?promo_annual")
        assertNavigateWith(SideRoute.PROMO_OFFER, "promo_annual", home.nextEvent())
        open("https://www.deeplinks.example/?rating")
        // The rating and share links change dialog flags in state instead of sending events.
        home.runUntil { state.isRatingDialogVisible }
        open("https://www.deeplinks.example/?share")
        home.runUntil { state.isShareDialogVisible }

        val file = CategoryApi(home.backend.client).fetchCategory(1).data.products.first().files.first()
        // The link is built by createDeepLink, so it must resolve back to DARE_DETAIL with the
        // file's id and product id.
        open(home.deepLinks.createDeepLink(file).toString())
        assertNavigateWith(MainRoute.DARE_DETAIL, "${file.id}/${file.productId}", home.nextEvent())

        // The subscribe link leads to the exclusive offer of a user who has it.
        BillingClient.setTestPurchase(null)
        val purchase = BillingClient.setTestPurchase("ds_exclusive_a0365days")!!
        app.analytics.PurchasesRepository(app.api.SubscriptionApi(home.backend.client))
            .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
        open("https://www.deeplinks.example/?subscribe")
        assertNavigate(MainRoute.EXCLUSIVE, home.nextEvent())
    }

    @Test
    fun aMalformedLinkIsIgnored() = runBlocking {
        home.signIn()
        // Each of these is expected to be ignored: an unknown key, two keys at once, a file link
        // without categoryId and type, and a non-numeric fileId.
        open("https://www.deeplinks.example/?unknown")
        open("https://www.deeplinks.example/?search&library")
        open("https://www.deeplinks.example/file?fileId=1&productId=11")
        open("https://www.deeplinks.example/file?fileId=x&productId=11&categoryId=1&type=0")
        // Signed-in only: a signed-out user's profile link does nothing either.
        home.tokens.token = ""
        open("https://www.deeplinks.example/?profile")
        home.settle()
        // settle gives any reaction time to happen; the events list is the failure message.
        assertTrue(home.events.toString(), home.events.isEmpty())
        // The rating flag checks that no link changed the state either.
        assertEquals(false, state.isRatingDialogVisible)
    }

    @Test
    fun thePaywallLinkOpensOnlyForAnUnpaidUser() = runBlocking {
        home.signIn()
        home.buySubscription()
        open("https://www.deeplinks.example/?paywall")
        open("https://www.deeplinks.example/?promo_annual")
        // Search comes last as a marker: if its event is the first, the two links before it sent
        // nothing.
        open("https://www.deeplinks.example/?search")
        // The paid user's first event is the search that followed the two links.
        assertNavigate(SideRoute.SEARCH, home.nextEvent())
        // Nothing else follows the search event.
        assertNull(home.events.firstOrNull())
    }
}
