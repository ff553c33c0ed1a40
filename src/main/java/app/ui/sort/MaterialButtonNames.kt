package app.ui.sort

import com.google.android.material.button.MaterialButton

// The decompiled code's invented name for a Material Components member (mapped as V/Aliases.kt
// describes): ButtonOrderComparator's kind 0 orders a MaterialButtonToggleGroup's buttons checked
// state first, as the library's own child-order comparator does.

/** MaterialButton.isChecked */
internal val MaterialButton.W: Boolean get() = isChecked
