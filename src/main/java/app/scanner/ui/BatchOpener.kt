/*
 * Saves the activity's original bitmap to the given path, then opens BatchDocActivity with that
 * path as the path extra; a null path does nothing.
 */
package app.scanner.ui

import android.content.Intent
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity

suspend internal fun batchOpener(path: String?, activity: ApplyFilterActivity) {
    if (path == null) {
        return
    }
    activity.also {
        ApplyFilterActivity.Companion.saveBitmap(it, path, activity.originalBitmap!!)
        val closeScanner = Intent(activity, BatchDocActivity::class.java)
        closeScanner.putExtra("path", path)
        activity.startActivity(closeScanner)
    }
}
