package app.theme

/** A theme offered on the change-theme screen. */
typealias ChangeThemeOption = theme.ThemeOption
