package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import home.openSharedUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The results the home and all-tools tabs start activities for, handled as their activity twins (HomeActivity,
 * ViewALLActivity) handle the same request codes:
 * - 230, a picked image: it becomes a one-page PDF in app storage, opened in the PDF viewer;
 * - 85762, a document signed in SignDoc2PdfActivity: its PDF (path under ImageEffects.documentUuidKey) opens in the
 *   viewer; the home tab also counts the credit use, as HomeActivity does;
 * - 2296 (home tab), all-files access: granted opens the document list, either way a toast tells the outcome.
 */
object TabResults {
    const val PICK_IMAGE = 230
    const val SIGN_DOCUMENT = 85762
    const val ALL_FILES_ACCESS = 2296

    @JvmStatic
    fun handle(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?, countsUsage: Boolean) {
        val context = fragment.context ?: return
        when (requestCode) {
            ALL_FILES_ACCESS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    fragment.startActivity(Intent(context, DocumentViewerActivity::class.java))
                    Toast.makeText(context, R.string.shs_all_files_granted, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, R.string.shs_all_files_denied, Toast.LENGTH_SHORT).show()
                }
            }
            SIGN_DOCUMENT -> {
                val path = data?.getStringExtra(ImageEffects.documentUuidKey)
                if (resultCode == Activity.RESULT_OK && path != null) {
                    ImageEffects.hasPurchased = true
                    if (countsUsage) {
                        CreditUtils.saveUsage(CreditUtils.savedCount, context)
                    }
                    val viewer = Intent(context, PDFViewActivity::class.java)
                    viewer.putExtra("external_document_request_uri", Uri.fromFile(File(path)))
                    fragment.startActivity(viewer)
                }
            }
            PICK_IMAGE -> {
                val uri = data?.data
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    val appContext = context.applicationContext
                    CoroutineScope(Dispatchers.IO).launch { openSharedUri(appContext, uri) }
                }
            }
        }
    }
}
