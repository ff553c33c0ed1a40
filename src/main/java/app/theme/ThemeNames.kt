package app.theme

/** The theme options (SettingsMapper's names for them), and the change-theme screen's state of one. */
typealias ThemeOption = theme.ThemeOption
typealias ThemeMode = theme.ThemeState
