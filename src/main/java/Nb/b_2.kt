package Nb

import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The decompiled code's name for ktor's kotlinx JSON support. */
object b_2 {
    /** Configuration.json(json): JSON bodies (de)serialized with [json] */
    fun a(configuration: Configuration, json: Json) = configuration.json(json)
}
