package Jd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow's collect under the decompiled code's invented name (see V/Aliases.kt). */
object f0_2 {
    /** Collects [flow] into [collector] until the flow ends. */
    @Suppress("UNCHECKED_CAST")
    suspend fun k(flow: Flow<*>, collector: FlowCollector<*>) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
}
