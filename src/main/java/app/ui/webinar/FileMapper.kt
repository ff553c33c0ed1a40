package app.ui.webinar

import com.torvitor.android.data.source.newtwork.response.DareFile

/**
 * Wraps each file in a FileEvent so a file click reaches the same MoveAction handler as other
 * actions.
 */
fun toEvent(action: (MoveAction) -> Unit): (DareFile) -> Unit =
    { file: DareFile ->
        val event = FileEvent(file)
        action(event)
    }

// Renders a value through the given mapper; the value must not be null.
fun <T : Any> stringify(getProperTypeRelatedToStringify: (T) -> Any): (T?) -> String =
    { type -> getProperTypeRelatedToStringify(type!!).toString() }
