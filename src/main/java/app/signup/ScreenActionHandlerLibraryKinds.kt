// The library kinds of the R8-merged app/signup/ScreenActionHandler.kt, moved here with their lines
// unchanged: kinds 6 and 7, a bound reference to a Compose foundation gesture class (D.k0_2, its
// obfuscated delta method `a`) that no name of the tree or mapping identifies, and kind 10, ktor's
// OkHttp engine building its client from the engine's private prototype (OkHttpEngine's companion
// is private) with a timeout capability of ktor's (xb.F_2). This file stays out of the build
// (README, left-out table); the rest of ScreenActionHandler is built.
package app.signup

import D.k0_2
import io.ktor.client.engine.okhttp.OkHttpEngine
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import xb.F_2

/**
 * Dispatches by kind number: boundReceiver is the object a callback is bound to, and param is its
 * single argument.
 */
object ScreenActionHandlerLibraryKinds {
    /**
     * Returns the receiver's result for kinds 6 and 7, a new OkHttpClient for kind 10, and Unit
     * for every other kind without throwing.
     */
    fun invoke(kind: Int, boundReceiver: Any?, param: Any?): Any? {
        return when (kind) {
            // param must be a non-null Number and boundReceiver a k0_2, or the casts throw; for
            // example, an Int 3 reaches a as 3.0f.
            6 -> {
                // Any Number is accepted and narrowed to Float, so a Double or Long loses
                // precision.
                val number = param as Number
                (boundReceiver as k0_2).a(number.toFloat())
            }
            7 -> {
                // Same handling as kind 6, bound to a separate reference.
                val number = param as Number
                (boundReceiver as k0_2).a(number.toFloat())
            }
            // boundReceiver is only cast here, so a receiver that is not an OkHttpEngine throws.
            // The client is built from the companion's prototype, not from this receiver.
            10 -> {
                // A null value leaves every timeout at the prototype client's settings.
                val timeout = param as F_2?
                boundReceiver as OkHttpEngine
                // Each client starts from the shared prototype but gets its own Dispatcher, so
                // request queues and limits are not shared with other clients.
                val builder = OkHttpEngine.okHttpClientPrototype.newBuilder()
                builder.dispatcher(Dispatcher())
                // Redirects are turned off for both plain and TLS hops, so a 3xx response is
                // returned to the caller as is.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // Unlike redirects, retries after a failed connection stay on, so OkHttp may
                // quietly try a request again on another route or connection.
                builder.retryOnConnectionFailure(true)
                // OkHttp's builder rejects negative timeouts with IllegalArgumentException, so
                // only zero or positive values are valid here.
                if (timeout != null) {
                    // An infinite timeout (Long.MAX_VALUE) becomes OkHttp's 0, meaning no timeout.
                    val connectTimeoutMillis = timeout.connectTimeoutMillis
                    // A null connect timeout leaves the prototype's connect timeout in place, even
                    // when a socket timeout is set.
                    if (connectTimeoutMillis != null) {
                        // For example, 5000 stays 5000 ms, while Long.MAX_VALUE becomes 0 (no
                        // timeout).
                        val connectTimeout = if (connectTimeoutMillis == Long.MAX_VALUE) 0L else connectTimeoutMillis
                        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeoutMillis = timeout.socketTimeoutMillis
                    // One socket timeout sets both read and write. With a null value, both keep
                    // the prototype's defaults.
                    if (socketTimeoutMillis != null) {
                        val readTimeout = if (socketTimeoutMillis == Long.MAX_VALUE) 0L else socketTimeoutMillis
                        // The read timeout bounds each wait for bytes, not the whole response:
                        // with 10000, a slow body still succeeds as long as data arrives at least
                        // every 10 s.
                        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        // The comparison is written the other way round from the read timeout, but
                        // the result is the same: MAX_VALUE maps to 0.
                        val writeTimeout = if (socketTimeoutMillis != Long.MAX_VALUE) socketTimeoutMillis else 0L
                        // The write timeout likewise bounds each single write to the socket.
                        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    }
                }
                // The built OkHttpClient is returned from invoke instead of Unit.
                builder.build()
            }
            else -> Unit
        }
    }
}
