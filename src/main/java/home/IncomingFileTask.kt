package home

import android.net.Uri
import com.ixnetro.signaturemakerpros.Activities.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A file shared to the legacy home screen or opened with it: read on the IO dispatcher and shown in the PDF viewer
 * (openSharedUri, the same as the home tab's SharedUriHandler).
 */
class IncomingFileTask(val activity: HomeActivity, val uri: Uri, @Suppress("UNUSED_PARAMETER") unused: Any?) {

    fun launch(): Job = CoroutineScope(Dispatchers.IO).launch { openSharedUri(activity, uri) }
}
