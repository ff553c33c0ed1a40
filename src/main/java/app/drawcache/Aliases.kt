package app.drawcache

// Invented names of the decompiled code for Compose's draw cache.

typealias DrawCacheScope = androidx.compose.ui.draw.CacheDrawScope
