package app.split

import android.view.View
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.R

/**
 * Updates the split screen from the page count of the current pdfUri. Both branches hide the same
 * other views; the input layout stays visible only to show the error.
 */
class PageCountUiUpdater(
    private val activity: SplitPdfPagesActivity
) {

    suspend fun update() {
        val pageCount = activity.loadPageCount(activity.pdfUri, null)

        activity.apply {
            // Zero or one page cannot be split, so the inline error is shown. A larger count
            // clears it.
            if (pageCount <= 1) {
                binding.scrollContainer.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.VISIBLE
                binding.labelThree.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.confirmButton.visibility = View.GONE
                binding.inputLayout.isErrorEnabled = true
                binding.inputLayout.error = getString(R.string.single_page_split_error)
            } else {
                binding.confirmButton.visibility = View.GONE
                binding.inputLayout.isErrorEnabled = false
                binding.scrollContainer.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
                binding.labelThree.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
            }

            // Runs after the visibility changes, in both branches.
            setupPageRangeView()
        }
    }
}
