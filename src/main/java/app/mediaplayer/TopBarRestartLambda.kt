package app.mediaplayer

/** The bar's restart lambda: out of the build with PlayerLambda. */
typealias TopBarRestartLambda = PlayerLambda
