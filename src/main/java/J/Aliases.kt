/*
 * Short aliases for Compose's pager types; e_2 and G_2 both name PagerState, so either one fits
 * where the other is expected.
 */
package J

// The decompiled code's names for foundation's pager (androidx.compose.foundation.pager).
typealias e_2 = androidx.compose.foundation.pager.PagerState
typealias G_2 = androidx.compose.foundation.pager.PagerState
typealias B_2 = androidx.compose.foundation.pager.PagerScope
