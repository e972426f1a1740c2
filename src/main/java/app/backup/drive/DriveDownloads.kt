package app.backup.drive

import com.google.api.services.drive.Drive
import java.io.File
import java.io.FileOutputStream

/** Every non-trashed child of the Drive folder folderId, over all result pages, with the given fields of each file. */
fun listFolderChildren(drive: Drive, folderId: String, fileFields: String): List<com.google.api.services.drive.model.File> {
    val children = mutableListOf<com.google.api.services.drive.model.File>()
    var pageToken: String? = null
    do {
        val result = drive.files().list()
            .setQ("'$folderId' in parents and trashed = false")
            .setFields("nextPageToken, files($fileFields)")
            .setPageToken(pageToken)
            .execute()
        result.files?.let { children.addAll(it) }
        pageToken = result.nextPageToken
    } while (pageToken != null)
    return children
}

/** Downloads the Drive file fileId into target. A download that fails partway leaves no file behind, and the failure is passed on. */
fun downloadWhole(drive: Drive, fileId: String, target: File) {
    try {
        FileOutputStream(target).use { drive.files().get(fileId).executeMediaAndDownloadTo(it) }
    } catch (e: Exception) {
        target.delete()
        throw e
    }
}
