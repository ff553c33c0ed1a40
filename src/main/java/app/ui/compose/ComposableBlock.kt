package app.ui.compose

/**
 * A composable lambda of the decompiled code, as the compiler builds one
 * (composableLambdaInstance(key, tracked, block)): [block] draws with the composer that it is
 * handed. The nav graph's routes (app.mediaplayer.ScreenActionHandler) take it as their content
 * through app/mediaplayer/ComposableBlocks.kt.
 */
class ComposableBlock(val block: Any, val tracked: Boolean, val key: Int)
