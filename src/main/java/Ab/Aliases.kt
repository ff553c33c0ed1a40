package Ab

// The decompiled code's name for ktor's content negotiation configuration.
typealias c_2 = io.ktor.serialization.Configuration
