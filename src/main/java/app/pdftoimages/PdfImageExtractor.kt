/*
 * Pulls images out of the PDF at the activity's outputUri with PdfBox and passes the collected
 * URIs to the screen on the main thread. Each page goes to its own PageImageCollector. All the
 * collectors share one counter, one URI list and the page total.
 */
package app.pdftoimages

import android.net.Uri
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class PdfImageExtractor(private val activity:PdfToImagesActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the PDF-to-images screen launches: completion is the caller's continuation slot, unused. */
    constructor(activity: PdfToImagesActivity, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = extract()


    suspend fun extract(){
        activity.outputUri?.let { uri ->
            val imageUriList = arrayListOf<Uri>()
            // A null stream skips parsing, but the empty list is still posted below.
            val input:InputStream?=activity.contentResolver.openInputStream(uri)
            if (input!=null){
                    try {
                        input.use {
                            // When fileName is set, it is passed as the second argument of load;
                            // otherwise the one-argument load is used.
                            val reader = if (activity.fileName.isNullOrEmpty()) PDDocument.load(it) else PDDocument.load(it, activity.fileName!!)
                            try {
                            val pagesCount = reader.numberOfPages
                            // A single IntRef is shared by every page's collector, so a change
                            // that one collector makes is seen by the next.
                            val pageCount = kotlin.jvm.internal.Ref.IntRef()
                            // PdfBox pages are zero-based, so this one-based loop uses index - 1.
                            for (index in 1..pagesCount){
                                val renderListener = PageImageCollector()
                                renderListener.activity = activity
                                renderListener.counter = pageCount
                                renderListener.uris = imageUriList
                                renderListener.pageTotal = pagesCount
                                renderListener.collect(reader.getPage(index - 1))
                            }
                            } finally {
                                // Closes the document before use closes the underlying stream.
                                reader.close()
                            }
                        }
                    }
                    catch (ex_:Exception){
                        // Only Exceptions are caught here and recorded to Crashlytics. Other
                        // Throwables propagate out of extract and skip the final update.
                        ex_.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex_)
                    }
                }
            // This runs whether or not parsing failed and posts whatever URIs were collected.
            withContext(Dispatchers.Main) {
                PdfImagesUpdaterAlt(activity,imageUriList,null).invoke(this,null)
            }
        }
    }
}
