/*
 * Runs the block on the given preferences and casts its result to MutablePreferences, which throws
 * ClassCastException for any other type. It then sets the AtomicBoolean reached through b.b to
 * true and returns that result.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicBoolean

internal class PreferencesFlagUpdate(private val block: suspend (MutablePreferences) -> Any?) {
    suspend operator fun invoke(preferences: MutablePreferences): MutablePreferences {
        val updated = block(preferences) as MutablePreferences
        (updated.b.b as AtomicBoolean).set(true)
        return updated
    }
}
