/*
 * Either tracks the focus of a text field or turns sign-in events into launcher calls and
 * callbacks, depending on kind. The three untyped fields are cast to different types in each
 * branch.
 */
package app.compose

import f.a
import m0.a

import auth.AuthCredentials
import auth.AuthUnknown
import h6.AuthEvent
import h6.AuthEvent2
import h6.AuthEvent3
import h6.AuthEventBase
import h6.AuthEventToken
import app.state.FacebookLoginStart

/**
 * Kinds 0 and 1 react to focus changes of a text field: once the field has been focused or holds text,
 * losing focus calls [onFocusLost]. Other kinds dispatch sign-in events.
 */
class FocusAndResultHandler(
    val value: Any?,
    val onFocusLost: Any?,
    val wasFieldFocused: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                val focusState = (p1 as m0.q_2)
                val text = (value as String)
                val wasFocused = (wasFieldFocused as V.X_2)
                // wasFocused is only ever set here and never cleared, so once the field has been
                // focused or has held text, any later unfocused state calls onFocusLost. With text
                // "ab", the very first unfocused event sets the flag and fires the callback at
                // once.
                if (focusState.a() || text.length > 0) {
                    wasFocused.value = true
                }
                if (!focusState.a() && wasFocused.value as Boolean) {
                    (onFocusLost as () -> Unit).invoke()
                }
            }
            else -> {
                val event = (p1 as AuthEventBase)
                val facebookActivityLauncher = (value as f.h_2<Any?>)
                val googleActivityLauncher = (onFocusLost as f.h_2<Any?>)
                val onEvent = (wasFieldFocused as (Any?) -> Unit)
                // Only the four event types shown are handled; any other event throws Zb.o_2(0).
                when (event) {
                    is AuthEvent -> {
                        facebookActivityLauncher.a(FacebookLoginStart)
                    }
                    is AuthEvent2 -> {
                        googleActivityLauncher.a(101)
                    }
                    is AuthEventToken -> {
                        onEvent(AuthCredentials(event.identity, event.credential))
                    }
                    AuthEvent3 -> {
                        onEvent(AuthUnknown)
                    }
                    else -> throw Zb.o_2(0)
                }
            }
        }
    }
}
