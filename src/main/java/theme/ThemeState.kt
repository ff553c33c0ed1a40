package theme

/** What the change-theme screen shows: the theme in use. */
data class ThemeState(val theme: ThemeOption)
