package app.ui

import android.content.Context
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
class DeletePageTask(private val context: Context, private val page: Page, completion: Continuation<*>?) {
    constructor(anchorView: View, page: Page, completion: Continuation<*>?) : this(anchorView.context, page, completion)

    /** The batch page list's popup menu (MenuItemActionListener) deletes through its adapter's screen. */
    constructor(adapter: BatchPageAdapter, page: Page, completion: Continuation<*>?) : this(adapter.activity as Context, page, completion)

    suspend fun run() {
        val database = AppHelpers.getDatabase(context)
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
