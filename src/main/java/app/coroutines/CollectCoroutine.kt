/*
 * Calls e0 on the hub's init-task deferred, then feeds the hub notifier's update flow, conflated,
 * into an E8.B_2 collector built from the hub, so collection starts only once e0 returns.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

class CollectCoroutine(
    val hub: DataStoreCore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val runtimeHolder = hub.initTask

        (runtimeHolder.deferred as nd.o_2).e0()
        val sourceFlow = hub.notifier().updateFlow

        // keep only the latest update while the collector is busy
        val relay = sourceFlow.conflate()

        val progressTracker = E8.B_2(hub, 1)

        relay.collect(progressTracker)
    }
}
