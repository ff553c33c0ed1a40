package Wd

import kotlinx.serialization.json.JsonBuilder

// The decompiled code's names for kotlinx.serialization's JSON builder and its flags.
typealias g_2 = JsonBuilder

/** encodeDefaults */
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }

/** ignoreUnknownKeys */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

/** isLenient */
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }
