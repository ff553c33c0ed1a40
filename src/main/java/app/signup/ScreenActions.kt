package app.signup

/**
 * The callback [name] of [receiver] as the first commit builds it: its R8-merged bound reference
 * [ScreenActionHandler] of [kind].
 */
@Suppress("UNCHECKED_CAST")
fun <T> screenAction(receiver: Any, name: String, kind: Int): (T) -> Unit =
    ScreenActionHandler(1, receiver, receiver.javaClass, name, "$name(Ljava/lang/Object;)V", 0, kind) as (T) -> Unit
