package stamp

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stamputil.StampLiveData

/**
 * Warms the stamp data for the given context.
 */
class ContextWarmer(private val context: Context) {

    /**
     * Runs the warm-up on the IO dispatcher.
     */
    suspend fun warm() {
        // Moves the warm-up off the caller's thread, and warm returns only after it finishes.
        withContext(Dispatchers.IO) {
            StampLiveData.warmStamps(context)
        }
    }
}
