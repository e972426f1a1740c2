/*
 * Backs up local files into a Google Drive folder, checking each entry by name with a Drive
 * files.list query before creating anything. A directory gets a new Drive folder, and its contents
 * are handed to uploadFolder along with the credential. A plain file is uploaded with a MIME type
 * guessed from its extension. Every Drive call uses a blocking execute(), so the caller's
 * dispatcher decides which thread waits on the network. Only the logging and the failure toast
 * switch to Dispatchers.Main.
 */
package app.ui.listeners

import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.ixnetro.signaturemakerpros.R
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import com.google.api.services.drive.model.File as DriveFile

/**
 * Each top-level entry of localFolder is uploaded into the Drive folder whose id is
 * driveFolderName. Entries already present there by name are skipped, not replaced. Any exception
 * ends the whole loop and is logged and shown to the user ("Backup failed") on Main.
 */
suspend fun SettingClassActivity.uploadFile(
    localFolder: Array<File>,
    driveFolderName: String,
    driveService: Drive,
    credential: GoogleAccountCredential,
) {
    try {
        localFolder.forEach {
            withContext(Dispatchers.Main) {
               Log.e("DriveAPI", "Processing File: " + it.name)
            }
            // An entry with an empty name is skipped; return@forEach moves on to the next entry,
            // like continue.
            if (it.name.isEmpty()){
                return@forEach
            }

            if (it.isDirectory) {
                // Escaping single quotes keeps a name such as Bob's from closing the quoted
                // literal in the Drive query, which becomes name = 'Bob\'s'.
                val sanitizedFolderName = it.name.replace("'", "\\'")
                // The match is limited to direct children of driveFolderName that are not in the
                // trash, so a trashed copy does not block a fresh upload.
                val folderQuery =
                    "name = '$sanitizedFolderName' and '$driveFolderName' in parents and trashed = false"
                // Only id and name are requested, and only the first page of results is read; any
                // match at all counts as already present.
                val folderResult = driveService.files().list()
                    .setQ(folderQuery)
                    .setFields("files(id, name)")
                    .execute()

                // Drive may return files as null when nothing matches, so both null and empty lead
                // to creating the folder.
                if (folderResult.files.isNullOrEmpty()) {
                    val folderMetadata = DriveFile().setName(it.name)
                        .setMimeType("application/vnd.google-apps.folder")
                        .setParents(listOf(driveFolderName))
                    // Only the new folder's id is requested, because uploadFolder needs it as the
                    // parent for this directory's contents.
                    val newFolder = driveService.files().create(folderMetadata).setFields("id").execute()
                    val subFolderId = newFolder.id
                    val subFilesFolder = it
                    uploadFolder(credential, subFolderId, subFilesFolder)
                }
                else{
                    // When the folder already exists, its contents are not visited here, so files
                    // added locally to an already backed-up folder are not uploaded on this path.
                    withContext(Dispatchers.Main) {
                        Log.e("DriveAPI", "Folder Skipped: Already exists (" + folderResult.files[0].name + ")")
                    }

                }
            } else {
                val sanitizedName = it.name.replace("'", "\\'")
                val query =
                    "name = '$sanitizedName' and '$driveFolderName' in parents and trashed = false"
                val result = driveService.files().list()
                    .setQ(query)
                    .setFields("files(id, name)")
                    .execute()

                // An existing file is skipped; the bare it.name expression has no effect.
                if (!result.files.isNullOrEmpty()) {
                    it.name

                } else {
                    Log.e(
                        "TAG",
                        "uploadFile: detailes ${it.name} folder name is $driveFolderName",
                    )
                    // For a path ending in notes.pdf the extension is pdf, which maps to
                    // application/pdf; an unknown or missing extension falls back to
                    // application/octet-stream.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(it.absolutePath)
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                            ?: "application/octet-stream"
                    val fileMetadata = DriveFile().setName(it.name)
                        .setParents(listOf(driveFolderName))

                    val mediaContent = FileContent(mimeType, it)
                    val uploadedFile =
                        driveService.files().create(fileMetadata, mediaContent).setFields("id")
                            .execute()
                    Log.d("DriveAPI", "Uploaded File: ${it.name} ID: ${uploadedFile.id}")
                }
            }
        }
    } catch (e: IOException) {
      // IOException is caught first so that network and Drive errors get their own log prefix;
      // both branches show the same toast.
      withContext(Dispatchers.Main) {
          Log.e("DriveAPI", "IO Error: " + e.message)
          Toast.makeText(this@uploadFile, getString(R.string.shb_history_backup) + " " + getString(R.string.shb_history_failure), Toast.LENGTH_SHORT).show()
      }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            Log.e("DriveAPI", "Unexpected Error: " + e.localizedMessage)
            Toast.makeText(this@uploadFile, getString(R.string.shb_history_backup) + " " + getString(R.string.shb_history_failure), Toast.LENGTH_SHORT).show()
        }
    }
}
