/*
 * Short names for the pager's scope and state, with extensions that read the current page and jump
 * to a page. f suspends, so it must run in a coroutine.
 */
package W7

import com.google.accompanist.pager.PagerState

// accompanist-pager's pager under the decompiled code's invented names (mapped as V/Aliases.kt
// describes): its page scope and its state.
typealias s_2 = com.google.accompanist.pager.PagerScope
typealias w_2 = PagerState

/** The page the pager shows. */
fun PagerState.i(): Int = currentPage

/** Scrolls at once to [page], [pageOffset] of a page past it. */
suspend fun PagerState.f(page: Int, pageOffset: Float) = scrollToPage(page, pageOffset)
