package app.user

/** A preference edit writing its flag (UserPreferences.isRateUsShown): the first commit's SaveVisibleSetting. */
typealias UserPreferenceUpdate = app.settings.store.SaveVisibleSetting
