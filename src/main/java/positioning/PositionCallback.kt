package positioning

/**
 * The bottom bar's place callback under the first commit's name (app.main.ScreenContentBuilder builds
 * it as `PositionCallback(holder, 5, density)`): addtoplaylist.state.ComposeEventLambda kind 5, which
 * stores the bar's height, in dp, each time the bar is placed.
 */
typealias PositionCallback = addtoplaylist.state.ComposeEventLambda
