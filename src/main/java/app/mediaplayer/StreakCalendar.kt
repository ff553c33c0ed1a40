/*
 * Dispatches on kind to one of three composable bodies, each of which casts the untyped value,
 * config and payload fields for its own use. Kind 0 shows a progress indicator while the player
 * state is Buffering, and otherwise a button with a remembered PlayerActionClick. Kind 1 passes a
 * color derived from value, together with a PaddedContent lambda, to V.e_2.a. Kind 2 draws a card
 * column with a date header and a row holding one StreakDayCell for each UserProgress entry.
 */
package app.mediaplayer

import android.os.Build
import S.*
import V.*
import h0.G
import o0.*
import app.common.PaddedContent
import app.stories.ComposableFunctionsC
import app.streak.StreakDayCell
import app.streak.dayLabel
import app.theme.ThemeBrushes
import app.time.Timestamp
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale

/** Composable lambdas: the player button (0), content with a provided color (1) and the weekly streak card (2). */
class StreakCalendar(
    val value: Any?,
    val config: Any?,
    val payload: Any?,
    val kind: Int,
) : Function2<V.r_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: V.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // Every kind starts with the same test: when the low two bits of changed equal 2
                // and composer.G() returns true, only composer.V() runs.
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = h0.m_2.d
                    // Kind 0 reads value as the PlayerState, config as the colors and payload as
                    // the action callback.
                    val colors = config as S.N_2
                    val playerState = value as PlayerState
                    if (playerState == PlayerState.Buffering) {
                        // Each composer.c0 call in kind 0 is paired with a later composer.s(false)
                        // on the same branch: one pair here, and two nested pairs in the other
                        // branch.
                        composer.c0(-1016290029)
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 12f, 0.0f, 10),
                            24f,
                        )
                        // The indicator color is the a field of what colors.a(true, composer)
                        // returns.
                        S.s1_2.b(
                            4f,
                            0,
                            390,
                            24,
                            (colors.a(true, composer).value as o0.t_2).a,
                            0L,
                            composer,
                            indicatorModifier,
                        )
                        composer.s(false)
                    } else {
                        composer.c0(-1015907396)
                        composer.c0(382872495)
                        // Both the state and the callback go through composer.g, and Kotlin's
                        // Boolean or does not short-circuit, so both checks run on every pass.
                        val stateChanged = composer.g(playerState)
                        val onPlayerAction = payload as Function1<Any, Unit>
                        val invalid = stateChanged or composer.g(onPlayerAction)
                        var onClick = composer.Q()
                        // Remembered click handler, recreated when the state or callback changes.
                        if (invalid || onClick === V.n_2.a) {
                            // This builds kind 0 of PlayerActionClick, so a click in Idle or Pause
                            // sends Play and a click in Play sends Pause.
                            onClick = PlayerActionClick(playerState, onPlayerAction)
                            composer.m0(onClick)
                        }
                        composer.s(false)
                        S.v0_2.a(
                            onClick as Function0<Unit>,
                            androidx.compose.foundation.layout.a_2.m(modifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                            false,
                            null,
                            d0.b_2.c(-1942078110, PlayerButtonContent(playerState, colors, 0), composer),
                            composer,
                            24624,
                            12,
                        )
                        composer.s(false)
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kind 1 casts value to V.Q0_2 and its value to o0.t_2. The a field of that
                    // result is wrapped by o0.t_2.d and handed to S.L_2.a.a.
                    val contentColor = S.L_2.a.a(o0.t_2.d(((value as V.Q0_2).value as o0.t_2).a))
                    val content = payload as d0.a_2
                    // config must be the padding and payload the content lambda; both are passed
                    // to PaddedContent with kind 1.
                    val padding = config as G.S_2
                    V.e_2.a(
                        contentColor,
                        d0.b_2.c(-1359069641, PaddedContent(padding, content, 1), composer),
                        composer,
                        56,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = h0.m_2.d
                    composer.c0(581741751)
                    val brush = ThemeBrushes.cardBrush(composer)
                    composer.s(false)
                    // The value 20 goes to M.e_2.a for the background call and to a_2.i for the
                    // card, and it is also the second padding argument of the row.
                    val spacing = 20f
                    val cardModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.a(modifier, brush, M.e_2.a(spacing), 4),
                        spacing,
                    )
                    val horizontalAlignment = h0.b_2.V
                    val columnPolicy = G.v_2.a(G.j_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.n()
                    val columnModifier = h0.a_2.d(composer, cardModifier)
                    val factory = G0.i.b
                    // validApplier is computed once and reused for the row node below, as are
                    // factory and the G0.i setter values.
                    val validApplier = composer.a is V.f_2
                    if (!validApplier) {
                        V.e_2.K()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = G0.i.f
                    V.e_2.X(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = G0.i.e
                    V.e_2.X(composer, columnLocalMap, setLocalMap)
                    val setCompositeKeyHash = G0.i.i
                    if (composer.O || composer.Q() != columnKeyHash) {
                        N.F_2.s(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.e_2.X(composer, columnModifier, setModifier)
                    // Kind 2 reads config as the Locale, value as the Date and payload as the list
                    // of UserProgress.
                    val dayLocale = config as Locale
                    val month = (value as Date).let {
                        // The abbreviated month is lowercased with the root locale and then
                        // capitalized in the day locale; for example, English "Jan" becomes "jan"
                        // and then "Jan" again.
                        SimpleDateFormat("MMM", dayLocale).format(it).lowercase(Locale.ROOT).capitalize(dayLocale)
                    }
                    var dayNumber = (value as Date).let {
                        // Pattern d gives the day of month without zero padding, e.g. "5" for the
                        // fifth, which toInt below parses.
                        SimpleDateFormat("d", dayLocale).format(it)
                    }
                    // Ordinal day formatting, skipped for Portuguese.
                    if (dayLocale.language != "pt" && Build.VERSION.SDK_INT >= 24) {
                        // On API 24 and above, the numeric day is the single argument to the
                        // formatter from k.q_2.b; for "pt", or below API 24, the plain number
                        // stays.
                        dayNumber = k.q_2.b(dayLocale).format(arrayOf(dayNumber.toInt()))
                    }
                    val dayText = dayNumber.lowercase(Locale.ROOT)
                    // month and dayText go, along with the resource id, to fa.v0_2.W, and its
                    // result is the header text.
                    S.N2_2.b(
                        fa.v0_2.W(2131887080, arrayOf<Any>(month, dayText), composer),
                        null,
                        (composer.l(S.F_2.a) as S.D_2).h(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        a1.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.l(S.P2_2.b) as S.O2_2).b,
                        composer,
                        0,
                        0,
                        65018,
                    )
                    val rowModifier = ComposableFunctionsC.padded(modifier, 0.0f, spacing, 0.0f, 5)
                        .G(androidx.compose.foundation.layout.c_2.a)
                    val rowPolicy = G.X_2.a(G.j_2.f, h0.b_2.R, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = h0.a_2.d(composer, rowModifier)
                    // The row node repeats the column's setup sequence with its own policy, local
                    // map, key hash and modifier.
                    if (!validApplier) {
                        V.e_2.K()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, rowPolicy, setMeasurePolicy)
                    V.e_2.X(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.Q() != rowKeyHash) {
                        N.F_2.s(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    V.e_2.X(composer, rowMaterialized, setModifier)
                    // Week days rotated so that the week starts on Monday.
                    val start = DayOfWeek.MONDAY
                    // MONDAY has ordinal 0, so startIndex is 7. takeLast(7) is then the whole list
                    // and dropLast(7) is empty, which leaves Monday through Sunday in their
                    // original order.
                    val startIndex = 7 - start.ordinal
                    val allDays = DayOfWeek.entries
                    val days = allDays.takeLast(startIndex) + allDays.dropLast(startIndex)
                    composer.c0(11620111)
                    val progress = payload as List<UserProgress>
                    // Entries map to days by position, so entry 0 goes to Monday and entry 6 to
                    // Sunday. days has seven items, so only indices 0 to 6 have a matching day.
                    for ((index, progressEntry) in progress.withIndex()) {
                        val dayOfWeek = days[index]
                        val dayLabel = dayOfWeek.dayLabel(dayLocale)
                        // The current UTC offset in seconds, for example 7200 at UTC+02:00, is
                        // subtracted from progressEntry.date before Timestamp converts it. The
                        // result is formatted as dd.MM, such as 05.03.
                        val monthLabel =
                            OffsetDateTime.now().offset.totalSeconds
                                .let { Timestamp(progressEntry.date - it).toDate(dayLocale) }
                                .let { SimpleDateFormat("dd.MM", dayLocale).format(it) }
                        StreakDayCell(
                            dayName = dayLabel,
                            dateText = monthLabel,
                            isSuccess = progressEntry.generalFeel,
                            modifier = modifier,
                            composer = composer,
                            changed = 3072,
                        )
                    }
                    // This is the last composer call of kind 2, made after the header and after
                    // the loop over the day cells.
                    com.google.android.material.datepicker.f_2.w(composer, false, true, true)
                }
            }
        }
    }
}
