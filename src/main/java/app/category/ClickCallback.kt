package app.category

import kotlin.jvm.functions.Function0

// Every kind runs the same action; the kind only tells the call sites apart.
class ClickCallback(
    val action: Function0<Unit>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        action.invoke()
    }
}
