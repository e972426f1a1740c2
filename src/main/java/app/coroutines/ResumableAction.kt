package app.coroutines

import kotlinx.coroutines.flow.FlowCollector as h_2

// Forwards each value to the wrapped collector.
class ResumableAction<T>(private val collector: h_2<T>){
    /**
     * Runs in the caller's coroutine; no dispatcher switch happens here.
     */
    suspend fun run(value: T){
        collector.emit(value)
    }
}
