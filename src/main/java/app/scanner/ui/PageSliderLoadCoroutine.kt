/*
 * Fetches the parent page's row by pageId through the page DAO and discards the result.
 */
package app.scanner.ui

import app.data.db.AppHelpers
import app.data.repo.Page
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity

suspend fun pageSliderLoadCoroutine(activity: PageSliderActivity, parentPage: Page) {
    AppHelpers.getDatabase(activity).getPageDao().fetchPage(parentPage.pageId)
}
