/*
 * Shows the progress dialog, runs pageNumbersOutputSaver on Dispatchers.IO, then reports its
 * result.
 */
package app.ui.listeners

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddPdfPageNumbersActivity.pageNumbersSaveTask() {
    try {
        AddPdfPageNumbersActivity.showProgressDialog(this)

        // Write the output file on the IO dispatcher
        val result = withContext(Dispatchers.IO) {
            pageNumbersOutputSaver()
        }

        // A failed save arrives here as a null result rather than an exception, because the saver
        // catches its own errors.
        AddPdfPageNumbersActivity.onPageNumbersAdded(this, result)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
