package app.data.repo

import app.scanner.ui.ScanType

/**
 * The suspend queries of the scanned documents (table `documents`) that Kotlin callers make; DocumentDao (Room's
 * generated implementation) implements them.
 */
interface ScannedDocumentDao {
    /** Sets the scan type of the document with this id. */
    suspend fun findPagesByType(documentId: Int, type: ScanType): Any?

    /** The document with this id, or null. */
    suspend fun getDocument(documentId: Int): DocumentEntity?
}
