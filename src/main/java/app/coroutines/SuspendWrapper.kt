/*
 * Adapts three kinds of source to Flow, choosing by kind when collect runs. Kind 0 hands an E8.F_2
 * wrapper of the collector to an E8.G_2 source. Kind 1 merges an array of flows in a scope
 * coroutine tied to the caller's continuation. Any other kind runs a suspending block against a
 * collector shim.
 */
package app.coroutines

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendWrapper(
    val source: Any?,
    val kind: Int
) : Flow<Any?> {

    /**
     * Fixes kind at 2, so collect takes the else branch.
     */
    constructor(source: suspend (FlowCollector<Any?>) -> Unit) : this(source as Any, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {

            0 -> {
                val src = source as E8.G_2
                src.collect(E8.F_2(collector))
            }

            1 -> {
                val flows = source as Array<Flow<Any?>>

                val aggregate = K0.b_2(flows, 4)

                val boundaryCollector = E8.D_2(3, null, 1)

                val linked = rd.k_2(
                    flows, aggregate, boundaryCollector, collector, null
                )

                // run the combining block in a scope coroutine bound to this call
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scopeCoroutine = rd.m_2(continuation, continuation.context)
                    Vd.l_2.t(scopeCoroutine, true, scopeCoroutine, linked)
                }
            }

            else -> {
                val action =
                    source as (suspend (FlowCollector<Any?>) -> Unit)

                val collectorShim =
                    rd.p_2(
                        collector,
                        coroutineContext
                    )

                // The finally block calls o() on the shim whether the block returns or throws.
                try {
                    action(collectorShim)
                } finally {
                    collectorShim.o()
                }
            }
        }
    }
}
