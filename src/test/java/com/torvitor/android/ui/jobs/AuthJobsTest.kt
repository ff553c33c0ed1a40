/*
 * Robolectric Compose tests drive the app from a cold start through onboarding, the sign-in
 * screen, registration and the password reset. Each class builds an `AppRule` (a first launch
 * here, the `returning` start below) and exposes its rule chain to JUnit. Tests type into fields
 * matched by label plus a set-text action, tap nodes that have a click action, and poll the nav
 * controller's route. They then check state the UI doesn't show: the Room first-launch flag, the
 * analytics SDKs' recorded events, back-stack arguments, and the fake server's users and reset
 * codes. Tear-down clears the Google and Facebook test accounts so a stubbed account can't sign in
 * a later test in the same process.
 */
package com.torvitor.android.ui.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import com.clevertap.android.sdk.CleverTapAPI
import androidx.room.Room
import app.analytics.FirstLaunchRepository
import com.appsflyer.AppsFlyerLib
import app.forcelogin.ForceLoginController
import com.torvitor.android.App
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.returning
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The registration method that AppsFlyer's last [event] carries: the method's name, not the user's address. */
private fun loggedMethod(event: String) = AppsFlyerLib.getInstance().loggedEvents.last { it.name == event }.values["af_registration_method"]

/** Onboarding, and the sign-in a new user meets (the player's, the profile's). */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Built with the default start, so every test first waits for the onboarding topics screen
     * before doing anything else.
     */
    private val app = AppRule()

    @get:Rule
    val rules: TestRule = app.rules

    @After
    fun tearDown() {
        // Both test accounts are set through class-level calls, so they would otherwise outlive
        // the test that set them.
        GoogleSignIn.setTestAccount(null)
        LoginManager.setTestAccount(null)
    }

    /**
     * The set-text action keeps a button or heading with the same text from matching; `onNode`
     * throws if no node or several nodes match, and `performTextInput` adds to whatever the field
     * already holds.
     */
    private fun type(label: String, text: String) = app.compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    /**
     * Requiring a click action skips a plain label with the same text; as with `type`, exactly one
     * node must match.
     */
    private fun tap(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performClick()

    /**
     * Compares the whole route, so a route with argument placeholders never matches here;
     * `waitUntil` throws once the 10 seconds run out.
     */
    private fun awaitRoute(route: String) =
        app.compose.waitUntil(10_000) { app.compose.activity.navController.currentDestination?.route == route }

    @Test
    fun onboardingSkippedGoesHomeAndIsNotShownAgain() {
        // The long timeout covers the cold start before the first screen is composed.
        app.awaitText("Choose the topics you are interested in", 30_000)
        tap("Skip")
        awaitRoute("home")
        // onboarding is left behind: back on home leaves the app
        assertNull(app.compose.activity.navController.previousBackStackEntry)
        // A second Room instance is opened on the app's database file name, so the flag the app
        // wrote can be read; a different name would read a different file.
        val database = Room.databaseBuilder(app.compose.activity, AppDatabase::class.java, "daredb").build()
        // `runBlocking` bridges to the suspending repository call; the flag must already be
        // cleared by the Skip tap.
        assertFalse(runBlocking { FirstLaunchRepository(database.firstLaunchDao()).isFirstLaunch() })
        // Closed here so the test's own connection doesn't stay open after the test.
        database.close()
    }

    /** The pages are swiped through; the picked topic is reported to CleverTap and onboarding ends at home. */
    @Test
    fun onboardingPagedThroughAndATopicPickedGoesHome() {
        // Counts matching events each time it is called, so a count taken before the picks keeps
        // events from startup out of the result.
        val picks = { CleverTapAPI.getDefaultInstance(app.compose.activity)!!.pushedEvents.count { it.name == "Screen_Onboarding" && it.properties["button_name"] == "OB RELAX" } }
        app.awaitText("Choose the topics you are interested in", 30_000)
        val before = picks()
        // Three swipes move through the three pages; each heading must be shown before its swipe,
        // so a page that doesn't turn fails at the next wait.
        listOf("Top research-driven practices", "A seamless experience", "Powerful features").forEach { heading ->
            app.awaitShown(heading)
            // The pager is the one node with a horizontal scroll range; `onNode` fails if there
            // are none or several.
            app.compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        }
        app.awaitShown("56 skills and many more")
        app.tap("Relax")
        app.awaitRoute("home")
        // The difference must be exactly one, so a pick that is reported twice also fails.
        assertEquals(1, picks() - before)
    }

    /** A signed-out user's favourite in the player opens the sign-in, which may be put off (the player's own sign-in, not the forced one). */
    @Test
    fun aFavouriteInThePlayerSignedOutOpensTheSignIn() {
        app.awaitText("Choose the topics you are interested in", 30_000)
        tap("Skip")
        app.openTodaysDareInThePlayer()
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        // This is `AppRule`'s route wait, not the exact-match helper above, which could never
        // match the auth route with its arguments.
        app.awaitRoute("auth/")
        val arguments = app.compose.activity.navController.currentBackStackEntry!!.arguments!!
        // `show_later` true is what lets this sign-in be put off.
        assertEquals(true, arguments.getBoolean("show_later"))
        // `getBoolean` returns false when the key is absent, so this check also passes if the
        // route carries no such argument.
        assertEquals(false, arguments.getBoolean("from_force_login"))
    }

    /** A signed-out user (onboarding skipped) who plays past the limit is sent to sign in, by the force-login prompt. */
    @Test
    fun playingPastTheLimitSignedOutOpensTheSignIn() {
        app.awaitText("Choose the topics you are interested in", 30_000)
        tap("Skip")
        app.openTodaysDareInThePlayer()
        // Null-safe at each step, because the current entry or its arguments may be missing while
        // navigation is under way.
        val forced = { app.compose.activity.navController.currentBackStackEntry?.arguments?.getBoolean("from_force_login") == true }
        // Pause and play again until the prompt comes (a tap the prompt's navigation beat to is let go).
        repeat(12) {
            listOf("Pause", "Play").forEach { label ->
                app.await { forced() || app.compose.onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty() }
                if (!forced()) runCatching { app.compose.onNodeWithContentDescription(label).performClick() }
            }
        }
        app.await(forced)
        app.awaitShown("Log in")
        // The destination's route is the pattern with its placeholders, not the filled-in values,
        // so the forced sign-in is told apart by its full pattern.
        assertEquals("auth/{show_later}/{from_force_login}", app.compose.activity.navController.currentDestination?.route)
    }

    /** A signed-out user signs in on the profile (its own email form), which then shows the user. */
    @Test
    fun signInOnTheProfile() {
        online(app.compose.activity)
        app.awaitText("Choose the topics you are interested in", 30_000)
        tap("Skip")
        app.tab("profile")
        type("Email", "demo@example.com")
        type("Password", "demo1234")
        app.awaitQuietServer()
        tap("Log in")
        app.awaitText("Demo User", 30_000)
        // The recorded registration method must be the word "email" for a password sign-in.
        assertEquals("email", loggedMethod("af_email_login"))
    }
}

/** Sign-in, registration and the password reset, as a returning user who is signed out meets them: the app starts at sign-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * The `returning` start opens on sign-in, so no onboarding wait is needed here.
     */
    private val app = AppRule(::returning)

    @get:Rule
    val rules: TestRule = app.rules

    @After
    fun tearDown() {
        GoogleSignIn.setTestAccount(null)
        LoginManager.setTestAccount(null)
    }

    /** The start's sign-in, once it shows. */
    private fun openSignIn() {
        // Each test begins here, so the sign-in route is settled before any field is touched.
        app.awaitRoute("auth/")
        app.awaitQuietServer()
    }

    /** Signed in, the user is home, which greets them. */
    private fun awaitGreeting(text: String) = app.awaitText(text, 30_000)

    private fun type(label: String, text: String) = app.compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    private fun tap(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performClick()

    @Test
    fun signInWithEmailAndPassword() {
        openSignIn()
        type("Email", "demo@example.com")
        type("Password", "demo1234")
        tap("Log in")
        awaitGreeting("Hi, Demo")
        assertEquals("email", loggedMethod("af_email_login"))
    }

    /** The password shows as dots until its visibility toggle, at the field's end, shows it. */
    @Test
    fun aPasswordShowsWhenItsToggleIsTapped() {
        openSignIn()
        type("Password", "demo1234")
        // The Password semantics key is present only while the field's text is obscured.
        val hidden = SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)
        app.compose.onNode(hidden).assertExists()
        // The toggle is found as the clickable node inside the password field, so no content
        // description is needed to find it.
        app.compose.onNode(hasClickAction() and hasAnyAncestor(hidden)).performClick()
        // After the toggle, no node carries the Password key any longer, meaning the text is
        // shown.
        app.compose.onNode(hidden).assertDoesNotExist()
    }

    @Test
    fun signInWithGoogleOpensTheGoogleUsersAccount() {
        // Set before the sign-in opens, so the Google client has the test account when the button
        // is tapped.
        GoogleSignIn.setTestAccount("gina@example.com")
        openSignIn()
        tap("Continue with Google")
        // Robolectric doesn't run the started Google activity; its shadow records the intent so
        // the test can answer it.
        val activity = shadowOf(app.compose.activity)
        // The recorded request is answered with `RESULT_OK` and an empty intent, as if the account
        // picker had returned; if the tap started nothing, `nextStartedActivityForResult` is null
        // and this line throws.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Success is first judged on the server: the account exists there once the app has
        // exchanged the Google result.
        app.compose.waitUntil(10_000) { app.server.userOf("gina@example.com") != null }
        app.awaitRoute("home")
    }

    @Test
    fun signInWithFacebookOpensTheFacebookUsersAccount() {
        LoginManager.setTestAccount("fay@example.com")
        openSignIn()
        tap("Continue with Facebook")
        awaitGreeting("Hi, fay")
        // The server stores how the account was made; for a Facebook sign-in, `login_type` must
        // read "facebook".
        assertEquals("facebook", app.server.userOf("fay@example.com")!!["login_type"])
    }

    /** Where the route allows it, the user leaves sign-in for later and reaches home signed out. */
    @Test
    fun signInLaterGoesHome() {
        openSignIn()
        app.tap("Later")
        app.awaitRoute("home")
    }

    /** A signed-out user whose free plays are used up is sent to sign-in, as a forced login. */
    @Test
    fun usedUpFreePlaysForceTheSignIn() {
        openSignIn()
        app.tap("Later")
        app.awaitRoute("home")
        // The controller is taken from the app's generated component and cast to its concrete
        // class, so `refresh` can be called without playing anything.
        val controller = (app.compose.activity.application as App).generatedComponent().forceLoginControllerProvider.get() as ForceLoginController
        // Ten refreshes run back to back on the test thread; the wait after this depends on at
        // least one of them reaching the forced prompt.
        repeat(10) { controller.refresh() }
        app.await { app.compose.activity.navController.currentBackStackEntry?.arguments?.getBoolean("from_force_login") == true }
    }

    /** The first user load after registration goes out with the new session (RetryHandler). */
    @Test
    fun registrationCreatesTheAccountAndSignsIn() {
        openSignIn()
        app.tap("Create account")
        app.awaitRoute("registration")
        type("First name", "Nora")
        type("Last name", "Vale")
        type("Email", "nora@example.com")
        type("Password", "nora12345")
        tap("Create account")
        awaitGreeting("Hi, Nora")
        assertEquals("email", loggedMethod("af_email_registration"))
        // Checks that the last name typed into the form reached the server's record of the new
        // user.
        assertEquals("Vale", app.server.userOf("nora@example.com")!!["last_name"])
    }

    @Test
    fun aPasswordIsResetWithTheMailedCode() {
        openSignIn()
        app.tap("Forgot password?")
        app.awaitRoute("reset_password")
        type("Email", "demo@example.com")
        tap("Reset password")
        app.awaitText("Code from the email")
        // The code is read from the fake server, which holds the code it issued for this address.
        type("Code from the email", app.server.resetCodeFor("demo@example.com"))
        type("New password", "fresh5678")
        tap("Update password")
        // The reset counts as done once the server no longer holds a code for the address, that
        // is, once the code has been used.
        app.compose.waitUntil(10_000) { app.server.resetCodeFor("demo@example.com") == null }
    }
}
