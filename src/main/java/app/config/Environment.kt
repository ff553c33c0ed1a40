package app.config

/** The backend a debug picker chooses (EventActionLambda kinds 20 to 22); no screen of the tree draws that picker. */
enum class Environment { DEV, STAGE, PROD }
