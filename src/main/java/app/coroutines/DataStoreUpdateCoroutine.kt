/*
 * Builds the flow a store reader collects. The initial state is read on the store's own context
 * and its value is emitted first, while uninitialized, failed or final states end things before
 * any further setup. Otherwise a chain of flow stages is built from the cache's states, each
 * wrapping the previous one in the order shown, and the collector is attached to the result.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DataStoreUpdateCoroutine(
    val outer: DataStoreCore
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The read runs on the context from outer.contextSource, not on the collector's context.
        val startState: StoreState =
            withContext(outer.contextSource.context(), InitialStateReader(outer, null))

        // emit the current value first, or stop on a state that has none
        if (startState is DataState) {
            collector.emit(startState.value)
        } else {
            if (startState is UninitializedState) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (startState is ReadErrorState) {
                throw startState.error
            }
            // A FinalState ends collection normally without emitting any value.
            if (startState is FinalState) {
                return
            }
        }

        // A start state outside DataState, UninitializedState, ReadErrorState and FinalState
        // reaches this point with nothing emitted yet.
        val states = outer.cache.states as qd.G_2

        val starter =
            OnStartAction(outer, null)

        val combined =
            E8.G_2(1, starter, states)

        val processor =
            StatePredicate(2, null)

        val aggregated =
            E8.G_2(4, combined, processor)

        val errorWrapped =
            StartStateFilter(startState, null)

        val finalCombined =
            E8.G_2(3, aggregated, errorWrapped)

        val lifecycleAware =
            SuspendWrapper(
                finalCombined,
                0
            )

        val reporter =
            CompletionAction(outer, null)

        val finalFlow =
            qd.l_2(
                lifecycleAware,
                reporter
            )

        // a collector that has already failed rethrows its error instead of collecting
        if (collector is qd.I_2) throw collector.a
        // Trigger downstream collection
        finalFlow.collect(collector)
    }
}
