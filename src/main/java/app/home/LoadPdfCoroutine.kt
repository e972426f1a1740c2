package app.home

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Opens the PDF picked for the crop/organize screen (its sourceUri, with the password that last opened it) and shows
 * its pages. Loading shows toasts and may ask for a password, so it runs on the main thread; a failed or cancelled
 * load (-1) leaves the screen as it is.
 */
class LoadPdfCoroutine(private val activity: CropOrganizePDFActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    fun launch(): Job = CoroutineScope(Dispatchers.Main).launch {
        if (activity.loadPdfDocument(activity.sourceUri, activity.password) != -1) {
            CropOrganizePDFActivity.refreshActivity(activity)
        }
    }
}
