/*
 * Reads the JVM default locale on each call, so a later change of the default shows on the next
 * call.
 */
package util

import java.util.Locale

/** The locale the app starts in: the device's. */
fun currentLocale(): Locale = Locale.getDefault()

/** The device's locale, under the name SettingsMapper calls it by. */
object DeviceLocales {
    @JvmStatic
    fun getDeviceLocale(): Locale = currentLocale()
}
