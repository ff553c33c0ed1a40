package app.category

/**
 * A question of a questionnaire: which one it is. Written from its one caller, StatesInvokeLambda,
 * which hands a chosen answer on with the question's index; no screen of the tree asks such
 * questions.
 */
data class QuestionState(val questionIndex: Int)
