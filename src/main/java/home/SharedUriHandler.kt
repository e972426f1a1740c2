package home

import android.net.Uri
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment

/**
 * A file shared to the app or opened with it: a PDF opens in the viewer as it is; an image becomes a one-page PDF
 * (the page the size of the image) in app storage, which then opens in the viewer.
 */
class SharedUriHandler(val fragment: HomeFragment, val uri: Uri, val unused: Any?) {

    suspend fun run() {
        openSharedUri(fragment.context ?: return, uri)
    }
}
