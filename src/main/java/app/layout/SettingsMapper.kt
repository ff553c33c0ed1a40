/*
 * Converts each incoming value according to layerCount, fixed at construction, and forwards the
 * result to the downstream collector mapF. The instance is itself a FlowCollector, so it sits
 * between an upstream flow and mapF. Every call of emit takes exactly one branch of the when. Some
 * branches drop values instead of forwarding them. Each branch casts value to the type it expects,
 * so a value of another type throws ClassCastException.
 */
package app.layout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import app.data.TokensHolder
import app.journal.JournalReminderTime
import app.locale.AppConstants
import app.settings.store.UserPreferences
import util.DeviceLocales as ComposeHelpers
import app.theme.ThemeMode
import app.theme.ThemeOption
import com.torvitor.android.data.source.newtwork.response.Category
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class SettingsMapper(
    val mapF: FlowCollector<Any?>,
    val layerCount: Int,
) : FlowCollector<Any?> {

    /**
     * Cases 5 to 17 read one key from a Preferences snapshot. Cases 7, 9, 10 and 13 have no
     * fallback, so they forward null when the key is absent.
     */
    override suspend fun emit(value: Any?) {
        when (layerCount) {
            0 -> {
                (value as Size).let { layer ->
                    // An unspecified draw size maps to the image's original size
                    val bl = if (layer.isUnspecified) {
                        N4.f_2.c
                    } else {
                        val a = layer.width
                        val b = layer.height
                        // Both dimensions must be at least 0.5, since smaller values would round
                        // to 0. For example, Size(100.4f, 0.3f) emits nothing, while Size(100.4f,
                        // 50.6f) rounds to 100 and 51.
                        if (a >= 0.5f && b >= 0.5f) {
                            // An infinite or NaN dimension cannot be rounded to an Int, because
                            // roundToInt throws on NaN. Such a dimension takes N4.b_2.a instead.
                            val w = if (a.isInfinite() || a.isNaN()) N4.b_2.a else N4.a_2(a.roundToInt())
                            val h = if (b.isInfinite() || b.isNaN()) N4.b_2.a else N4.a_2(b.roundToInt())
                            N4.f_2(w, h)
                        } else {
                            null
                        }
                    }
                    if (bl != null) {
                        mapF.emit(bl)
                    }
                }
            }
            1 -> {
                val v = value as Constraints
                // Zero constraints emit nothing. Otherwise, each unbounded axis takes N4.b_2.a
                // instead of its maxWidth or maxHeight.
                val w = if (!v.isZero) {
                    val w = if (v.hasBoundedWidth) {
                        N4.a_2(v.maxWidth)
                    } else {
                        N4.b_2.a
                    }
                    val h = if (v.hasBoundedHeight) {
                        N4.a_2(v.maxHeight)
                    } else {
                        N4.b_2.a
                    }
                    N4.f_2(w, h)
                } else {
                    null
                }
                if (w != null) {
                    mapF.emit(w)
                }
            }
            2 -> {
                val list = value as List<Category>
                // Only categories whose onboarding equals 1 are kept. An empty result is still
                // forwarded.
                val filtered = list.filter { it.onboarding == 1 }
                mapF.emit(filtered)
            }
            3 -> {
                // Null values are dropped here; any non-null value passes through unchanged.
                if (value != null) {
                    mapF.emit(value)
                }
            }
            4 -> {
                val b = value as Boolean
                mapF.emit(b)
            }
            5 -> {
                val count = (value as Preferences)[UserPreferences.audioCount] ?: 0
                mapF.emit(count)
            }
            6 -> {
                // If the stored name matches no ThemeOption entry, first throws
                // NoSuchElementException. SystemSettings applies only when the key is missing.
                val themeOption = (value as Preferences)[UserPreferences.themeOption]?.let { userThemeVal ->
                    ThemeOption.entries.first {
                        it.name == userThemeVal
                    }
                } ?: ThemeOption.SystemSettings
                mapF.emit(themeOption)
            }
            7 -> {
                mapF.emit((value as Preferences)[UserPreferences.forceLoginMaxEventsCount])
            }
            8 -> {
                val prefs = value as Preferences
                val rawTag =
                    prefs[UserPreferences.languageTag] ?: ComposeHelpers.getDeviceLocale().language
                val allCodes = AppConstants.entries.map { it.languageCode }
                // A tag that no AppConstants entry supports falls back to the default code. For
                // example, a stored "xx" emits DEFAULT_LANGUAGE_CODE.
                val effectiveTag = if (rawTag !in allCodes) AppConstants.DEFAULT_LANGUAGE_CODE else rawTag
                mapF.emit(effectiveTag)
            }
            9 -> {
                mapF.emit((value as Preferences)[UserPreferences.lastSyncedAppsFlyerId])
            }
            10 -> {
                mapF.emit((value as Preferences)[UserPreferences.lastSyncedClevertapId])
            }
            11 -> {
                val contains = (value as Preferences)[UserPreferences.hasSosAgreement] ?: false
                mapF.emit(contains)
            }
            12 -> {
                val prefs = value as Preferences
                // Missing hour or minute keys default independently, so an empty store yields
                // 12:00.
                val hour = prefs[UserPreferences.journalReminderTimeHour] ?: 12
                val minute = prefs[UserPreferences.journalReminderTimeMinute] ?: 0
                mapF.emit(
                    JournalReminderTime(hour, minute)
                )
            }
            13 -> {
                mapF.emit((value as Preferences)[UserPreferences.isRateUsShown])
            }
            14 -> {
                val isOfferExists =
                    (value as Preferences)[UserPreferences.oneTimeOffer] ?: false
                mapF.emit(isOfferExists)
            }
            15 -> {
                val subscriptionType = (value as Preferences)[UserPreferences.subscriptionType] ?: "Free"
                mapF.emit(subscriptionType)
            }
            16 -> {
                val prefs = value as Preferences
                // Missing tokens become empty strings, so a TokensHolder is always forwarded, even
                // before sign-in data exists.
                val warResults = prefs[UserPreferences.token] ?: ""
                val warResult2 = prefs[UserPreferences.refreshToken] ?: ""
                mapF.emit(TokensHolder(warResults, warResult2))
            }
            17 -> {
                val contains = (value as Preferences)[UserPreferences.isPlaylistIntroShown] ?: false
                mapF.emit(contains)
            }
            19 -> {
                // A null Boolean is forwarded as false.
                val value = value as Boolean?
                mapF.emit(value ?: false)
            }
            20 -> {
                // Only false passes through this branch; true values are dropped.
                if (!(value as Boolean)) {
                    mapF.emit(value)
                }
            }
            else -> {
                // Any layerCount without its own branch lands here and expects a ThemeOption.
                val themeOption = value as ThemeOption
                val themeMode = ThemeMode(themeOption)
                mapF.emit(themeMode)
            }
        }
    }
}
