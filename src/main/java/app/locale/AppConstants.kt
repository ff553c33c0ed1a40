package app.locale

import app.language.Language

/** The languages the app offers (SettingsMapper's name for them). */
typealias AppConstants = Language
