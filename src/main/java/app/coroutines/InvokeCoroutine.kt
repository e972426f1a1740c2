/*
 * Suspending function object returning whatever flowProducer.read() returns.
 */
package app.coroutines

class InvokeCoroutine(
    val flowProducer: StateReader
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return flowProducer.read()
    }
}
