/*
 * Collects the effect flow and passes each effect to a single EffectHandler built from these
 * arguments. Because a SharedFlow's collect never completes normally, this call suspends until its
 * coroutine is cancelled.
 */
package app.effects

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.color.ScreenEffect
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun CollectEffectsCoroutine(
    flow: SharedFlow<ScreenEffect>,
    navState: NavController,
    onResult: ((Any?) -> Unit)?,
    context: Context,
    activity: Activity?,
    exceptionState: MutableState<Any?>,
): Unit =
    flow.collect(
        EffectHandler(navState, onResult, context, activity, exceptionState),
    )
