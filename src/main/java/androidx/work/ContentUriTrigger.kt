/*
 * Value type pairing a content Uri with a descendants flag; equals and hashCode both use the two
 * fields, so equal triggers hash alike.
 */
package androidx.work

import android.net.Uri

class ContentUriTrigger(val uri: Uri, val notifyForDescendants: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return notifyForDescendants == other.notifyForDescendants
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + notifyForDescendants.hashCode()
    }
}
