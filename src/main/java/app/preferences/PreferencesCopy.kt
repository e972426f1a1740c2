/*
 * Copies the given preferences' map into a new MutablePreferences, runs the block on that copy and
 * returns it, so the input's map is left as it was.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferencesCopy(private val block: suspend (MutablePreferences) -> Unit) {
    suspend operator fun invoke(preferences: MutablePreferences): MutablePreferences {
        val newPreferences = MutablePreferences(preferences.asMap().toMutableMap(), false)
        block(newPreferences)
        return newPreferences
    }
}
