package app.upgrade

import android.app.Activity

/** The exclusive offer's buy button, with the Activity the store's purchase screen opens from. */
class ActivityHolder(val activity: Activity)
