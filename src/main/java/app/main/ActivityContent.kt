package app.main

import androidx.compose.runtime.Composer
import com.torvitor.android.ui.MainActivity

/** MainActivity's content() as its compiled form, flags first (ScreenContentAction kind 0). */
fun MainActivity.content(changed: Int, composer: Composer) = ScreenContentCalls.content(this, composer, changed)
