package app.pager

// Invented name of the decompiled code for foundation's pager state (app/snap/ListSnapOffsetProvider.java reads its layout info).
typealias PagerState = androidx.compose.foundation.pager.PagerState
