package home

import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * A file shared to the app or opened with it: a PDF opens in the viewer as it is; an image becomes a one-page PDF
 * (the page the size of the image) in app storage, which then opens in the viewer. The fragment is the home tab.
 */
class SharedUriHandler(val fragment: Fragment, val uri: Uri, val unused: Any?) {

    suspend fun run() {
        openSharedUri(fragment.context ?: return, uri)
    }
}
