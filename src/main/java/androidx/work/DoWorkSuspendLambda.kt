/*
 * Runs doWork, handing its result to b.h, any Throwable to b.i.
 */
package androidx.work

internal suspend fun CoroutineWorker.doWorkSuspend() {
    val completer = b
    try {
        val result = doWork()
        completer.h(result)
    } catch (t: Throwable) {
        completer.i(t)
    }
}
