/*
 * Supplies the backend address: url re-reads the system property on every access, so setting it
 * redirects later requests; otherwise address is used.
 */
package app.config

/**
 * The backend's base address, set once by the DI. The system property [PROPERTY], where it is set,
 * points the app at another server instead (the stub server in tests and local runs).
 */
class BaseUrlHolder {
    var address: String = ""

    /** The address requests are built on. */
    val url: String
        get() = System.getProperty(PROPERTY) ?: address

    companion object {
        const val PROPERTY = "app.baseUrl"
    }
}
