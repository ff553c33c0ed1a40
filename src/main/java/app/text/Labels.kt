package app.text

/** An analytics label from a lower-case key: words split on '_', the first capitalised ("home_screen" -> "Home screen"). */
fun formatLabel(key: String): String = key.replace('_', ' ').replaceFirstChar { it.uppercaseChar() }
