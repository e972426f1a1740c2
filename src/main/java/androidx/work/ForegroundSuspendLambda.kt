package androidx.work

internal suspend fun CoroutineWorker.foregroundSuspend(future: l_2) {
    // foregroundInfo always throws, so h is never reached from here.
    future.a.h(foregroundInfo())
}

// The base worker supplies no foreground info of its own
private suspend fun CoroutineWorker.foregroundInfo(): Any {
    throw IllegalStateException("Not implemented")
}
