package app.ui.dialog

import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/** A channel that gets a Unit every [delayMillis] ms, the first one after [delayMillis]. */
@OptIn(ObsoleteCoroutinesApi::class)
fun tickerChannel(delayMillis: Long): ReceiveChannel<Unit> = ticker(delayMillis)
