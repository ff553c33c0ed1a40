package androidx.compose.ui.focus

// Invented names of the decompiled code for Compose's focus manager; a file gets the member below
// with `import androidx.compose.ui.focus.a`.

/** The focus manager as the decompiled code casts it (its owner, `b_2`). */
typealias b_2 = FocusManager

/** clearFocus(force) as the owner's `a(focusDirection, force, refreshFocusEvents)`: the focus leaves the screen's fields. */
fun FocusManager.a(focusDirection: Int, force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
