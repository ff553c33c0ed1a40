/*
 * Serves as one lazy initializer for a ComponentActivity. Each call to invoke builds the object
 * chosen by kind and returns it as Any?, so callers must cast it. Kind 5 builds a
 * FullyDrawnReporter whose callback is a second provider of kind 4. Every kind other than 0 to 5
 * yields an OnBackPressedDispatcher.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import e.d_2
import e.f_2

/**
 * Ленивые инициализаторы компонентов активности; [kind] выбирает создаваемый объект.
 */
class ActivityLazyProvider(val activity: ComponentActivity, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> activity.g()
        1 -> activity.k()
        2 -> activity.h()
        // Uses the intent's extras as default arguments, or null when there is no intent.
        3 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
        4 -> {
            activity.reportFullyDrawn()
            // Returns Unit so that this kind fits the () -> Unit cast made for kind 5.
            Unit
        }
        5 -> FullyDrawnReporter(activity.N, ActivityLazyProvider(activity, 4) as () -> Unit)
        else -> {
            val dispatcher = OnBackPressedDispatcher(d_2(activity, 1))
            // The extra setup runs only on Android 13 and later; on older versions the dispatcher
            // is returned as built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Off the main thread, the setup is posted to the main looper, so the dispatcher
                // may be returned before the setup runs.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(com.google.firebase.messaging.j_2(activity, 4, dispatcher))
                } else {
                    activity.d.a(f_2(dispatcher, activity))
                }
            }
            dispatcher
        }
    }
}
