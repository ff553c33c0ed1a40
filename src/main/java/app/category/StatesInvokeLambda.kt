package app.category

import kotlin.Pair
import kotlin.Unit

/**
 * Passes the selected value to [updateAnswer] together with the index held by the first
 * (type 0) or second (any other type) state of [questionState].
 */
class StatesInvokeLambda(
    @JvmField val updateAnswer: Function2<Any?, Any?, Any?>,
    @JvmField val questionState: Pair<*, *>,
    @JvmField val type: Int
) : Function1<Any?, Any?> {
    /**
     * The argument must be a Long, or the cast throws ClassCastException before updateAnswer is
     * called.
     */
    override fun invoke(optionIndex: Any?): Any? {
        val value = optionIndex as Long
        when (type) {
            0 -> {
                // For type 0, the index comes from the first state of the pair; every other type
                // uses the second.
                val questionIndex = (questionState.first as QuestionState).questionIndex
                updateAnswer.invoke(value, questionIndex)
                return Unit
            }

            else -> {
                val questionIndex = (questionState.second as QuestionState).questionIndex
                updateAnswer.invoke(value, questionIndex)
                return Unit
            }
        }
    }
}
