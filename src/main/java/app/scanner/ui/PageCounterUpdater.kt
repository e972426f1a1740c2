package app.scanner.ui

import android.view.View
import android.widget.TextView
import app.data.repo.Page
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity

// Writes "Processed N of M" for the given page into the counter text view and hides it.
suspend fun PageCounterUpdater(
    pages: ArrayList<Page>,
    page: Page,
    activity: BatchDocActivity,
    rootView: View,
) {
    val sb = StringBuilder()
    sb.append("Processed ")
    // indexOf is zero-based, so the third of five pages reads "Processed 3 of 5". A page missing
    // from the list gives 0.
    sb.append(pages.indexOf(page) + 1)
    sb.append(" of ")
    sb.append(pages.size)

    val counterView = rootView.findViewById<TextView>(2131363964)
    counterView.text = sb.toString()
    counterView.visibility = View.GONE
}
