package model

import androidx.annotation.StringRes

/** A message shown by its text's resource (ComposableLambdaWrapper kind 5 draws it). */
class UiMessage(@StringRes val textRes: Int)
