/*
 * Loads the current document inside a Room transaction and sets up the scan tabs by its type. A
 * BOOK document limits the tab layout to "Book", selects that tab, sets the shared scanType and
 * calls onTabSelected. Any other type, or no document at all, limits the layout to "Batch" and
 * hides the book overlay and panel.
 */
package app.scanner.ui

import android.view.View
import app.data.repo.DocumentEntity
import app.data.repo.DocumentQueryBlock
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.google.android.material.tabs.TabLayout

suspend fun documentTypeTabCoroutine(activity: DocumentScanActivity) {
    var tab: TabLayout.Tab? = null
    val documentDao = activity.database.getDocumentDao()
    // A null result leaves type null, which takes the Batch branch.
    val document = RoomDatabaseUtil.runInTransaction(documentDao.target, true, false, DocumentQueryBlock(documentDao, activity.documentId)) as DocumentEntity?
    val type = document?.documentType
    if (type == ScanType.BOOK) {
        DocumentScanActivity.showOnlyTab(activity.binding.tabLayout, "Book")
        val binding = activity.binding.tabLayout
        val totalTabCount = binding.tabCount
        var i = 0
        // This is a linear search for the first tab titled "Book"; tab stays null when none
        // matches, and onTabSelected then gets null.
        while (true) {
            if (i >= totalTabCount) {
                tab = null
                break
            }
            val tabAt = binding.getTabAt(i)
            if (tabAt?.text == "Book") {
                tab = tabAt
                break
            }
            i++
        }
        tab?.select()
        DocumentScanActivity.scanType = ScanType.BOOK
        DocumentScanActivity.onTabSelected(activity, tab)
        // Edit mode swaps the mode, options and actions bars for the book overlay and panel.
        if (activity.isEditMode) {
            activity.binding.bookOverlay.setVisibility(View.VISIBLE)
            activity.binding.modeLayout.setVisibility(View.GONE)
            activity.binding.optionsLayout.setVisibility(View.GONE)
            activity.binding.actionsLayout.setVisibility(View.GONE)
            activity.binding.bookPanel.setVisibility(View.VISIBLE)
        }
    } else {
        activity.binding.bookOverlay.setVisibility(View.GONE)
        activity.binding.bookPanel.setVisibility(View.GONE)
        DocumentScanActivity.showOnlyTab(activity.binding.tabLayout, "Batch")
        DocumentScanActivity.scanType = ScanType.BATCH
    }
}
