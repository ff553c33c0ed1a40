package addtoplaylist.state

// Compose runtime's members that the merged lambdas of this package name but that the runtime keeps
// internal, handed on to their public forms.

/** updateChangedFlags(flags): the changed flags a restart lambda passes on when it recomposes its composable. */
internal fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)
