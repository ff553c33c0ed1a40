/*
 * Holds the state of the challenges screen: three nullable product lists matching the list
 * sections, plus login and subscription flags.
 */
package app.challenges

import com.torvitor.android.data.source.newtwork.response.Product

data class ChallengesState(
    val availableProducts: List<Product>?,
    val doneProducts: List<Product>?,
    val activeProducts: List<Product>?,
    val isLoggedIn: Boolean,
    val hasSubscription: Boolean
)
