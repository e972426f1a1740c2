package app.data.repo

/**
 * The pages of scanned documents (table `pages`). Room's generated implementation is PageHelper (its kind 0, built by
 * AppDatabase_Impl.getPageDao()).
 */
interface PageDao {
    /** The page with this id in this document, or null. */
    suspend fun fetchPageById(pageId: Int, documentId: Int): Page?

    /** The page with this id, or null. */
    suspend fun fetchPage(pageId: Int): Page?

    /** Updates the stored page with the same id. */
    suspend fun savePage(page: Page): Any?

    /** Inserts the page (a pageId of 0 takes the next id) and returns its row id. */
    suspend fun insertPage(page: Page): Long
}
