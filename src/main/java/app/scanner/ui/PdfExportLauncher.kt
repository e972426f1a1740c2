/*
 * Forwards the activity's current PDF name and selected items, plus the dialog and view, to the
 * activity's processPages; being suspend, it runs only from a coroutine.
 */
package app.scanner.ui

import android.view.View
import androidx.appcompat.app.AlertDialog as g_2
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity

internal class PdfExportLauncher(
    private val activity: BatchDocActivity,
    private val alertDialog: g_2,
    private val view: View
) {
    suspend fun launch() {
        activity.processPages(
            activity,
            activity.pdfname,
            activity.selectedItems,
            alertDialog,
            view
        )
    }
}
