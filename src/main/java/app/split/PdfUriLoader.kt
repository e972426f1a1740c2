/*
 * Picks the PDF for the split screen and stores it on the activity. Its page count sets the
 * confirm button and input error before the page-range view is revealed. A non-empty file path
 * wins over the fallback URI string; if both are null or empty, load returns without touching the
 * screen. setupPageRangeView runs last, after visibility and the file name label are set.
 */
package app.split

import android.net.Uri
import android.view.View
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.R
import android.widget.TextView
import java.io.File

class PdfUriLoader(
    private val path: String?,
    private val activity: SplitPdfPagesActivity,
    private val fallbackUri: String?
) {

    suspend fun load() {

        // An empty path counts as absent, so the fallback URI is used instead.
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            val uri = Uri.fromFile(file) ?: return

            activity.pdfUri = uri

            try {
                val pageCount = activity.loadPageCount(uri, null)

                // Counts of 0 and 1 both block splitting: the confirm button hides and the
                // single-page error shows.
                if (pageCount <= 1) {
                    activity.binding.confirmButton.visibility = View.GONE
                    activity.binding.inputLayout.isErrorEnabled = true
                    activity.binding.inputLayout.error =
                        activity.getString(R.string.single_page_split_error)
                } else {
                    activity.binding.confirmButton.visibility = View.VISIBLE
                    activity.binding.inputLayout.isErrorEnabled = false
                }

            } catch (e: java.io.IOException) {
                // pdfUri stays set, and the button and error keep their earlier state; the screen
                // setup below still runs.
                e.printStackTrace()
            }

        } else {

            if (fallbackUri.isNullOrEmpty()) return

            val uri = Uri.parse(fallbackUri) ?: return

            activity.pdfUri = uri

            try {
                val pageCount = activity.loadPageCount(uri, null)

                if (pageCount <= 1) {
                    activity.binding.confirmButton.visibility = View.GONE
                    activity.binding.inputLayout.isErrorEnabled = true
                    activity.binding.inputLayout.error =
                        activity.getString(R.string.single_page_split_error)
                } else {
                    activity.binding.confirmButton.visibility = View.VISIBLE
                    activity.binding.inputLayout.isErrorEnabled = false
                }

            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }

        // Reached only after one branch assigned pdfUri, so the non-null assertion for the file
        // name holds.
        activity.binding.apply {
            scrollContainer.visibility = View.VISIBLE
            // Stays visible only to show the single-page error set above.
            inputLayout.visibility = if (inputLayout.isErrorEnabled) View.VISIBLE else View.GONE
            labelThree.visibility = View.GONE
            headerLayout.visibility = View.GONE
            (dividerView as TextView).text = activity.getFileName(activity.pdfUri!!)
        }

        activity.setupPageRangeView()
    }
}
