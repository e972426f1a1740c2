package app.ui2

import android.view.View
import androidx.room.util.performSuspending
import app.data.db.AppHelpers
import app.data.repo.Page
import kotlin.coroutines.Continuation

/**
 * Removes a scanned page's row from the pages table once its image files are gone (page menu
 * "delete"). The page lists observe the table, so they drop the page on their own.
 * The completion argument of the call site's shape is not used.
 */
class DeletePageTask(private val anchorView: View, private val page: Page, completion: Continuation<*>?) {

    suspend fun run() {
        val database = AppHelpers.getDatabase(anchorView.context)
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM pages WHERE pageId = ?")
            try {
                statement.bindLong(1, page.pageId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
