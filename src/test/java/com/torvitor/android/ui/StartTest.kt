/*
 * Two start-up checks over the whole app: with no seed, a new user reaches onboarding; with the
 * signedIn seed, a returning user lands at home and is greeted by the name the stub server sends.
 */
package com.torvitor.android.ui

import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppRule()

    @get:Rule
    val rules: TestRule = app.rules

    /** A first start: the splash loads the categories, and a new user is taken to onboarding. */
    @Test
    fun aNewUserStartsAtOnboarding() {
        app.awaitText("Choose the topics you are interested in")
    }
}

@RunWith(RobolectricTestRunner::class)
class ReturningUserStartTest {
    /**
     * signedIn runs inside AppRule's setup, before MainActivity launches.
     */
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** A returning user with a stored session starts at home, which greets them from the server. */
    @Test
    fun aSignedInUserStartsAtHome() {
        app.awaitText("Hi, Demo")
    }
}
