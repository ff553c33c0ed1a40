package gradient

/** Where a horizontal gradient runs, from [left] to [right] (declared nowhere; written from addtoplaylist.state.ComposeEventLambda kind 9, which shades a paint with it). */
class GradientBounds(val left: Float, val right: Float)
