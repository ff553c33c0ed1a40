package ui

import androidx.navigation.NavOptionsBuilder
import app.main.Route
import app.ui.color.Navigate

/** A navigation to [destination] with its options, as a view model sends it to its screen: a [Navigate]. */
fun NavigateEvent(destination: Route, builder: NavOptionsBuilder.() -> Unit): Navigate = Navigate(destination, builder)
