package app.pdf2

import android.net.Uri
import com.android.billingclient.api.v_2
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r9.L0_2
import r9.b1_2

/**
 * Walks each page's content and delivers the collected image URIs on the main thread.
 */
internal class DocumentLoader(private val activity:PdfToImagesActivity) {

    suspend fun load(){
        activity.outputUri?.let { uri ->
            val imageUriList = arrayListOf<Uri>()
            val input:InputStream?=activity.contentResolver.openInputStream(uri)
            // A null stream skips parsing, but the update below still runs with an empty list.
            if (input!=null){
                    try {
                        // use closes the stream even when parsing throws.
                        input.use {
                            val reader = if (activity.fileName.isNullOrEmpty()) b1_2(it) else b1_2(it, activity.fileName!!.toByteArray())
                            val pagesCount = reader.h.m()
                            val pageCount = bd.p_2()
                            // Pages are numbered from 1 here, unlike the 0-based loop in page
                            // rendering.
                            for (index in 1..pagesCount){
                                val renderListener = v_2()
                                renderListener.b = activity
                                renderListener.c = pageCount
                                renderListener.i = imageUriList
                                renderListener.a = pagesCount
                                val operators = HashMap<String, C9.a_2>()
                                val curImgBytes = reader.h(index).y(L0_2.a5)
                                val pageCallback = C9.p_2(renderListener)
                                for ((name, operator) in operators) {
                                    pageCallback.i(name, operator)
                                }
                                val contents = reader.h(index).v(L0_2.q1)
                                // A page with no content data gets an empty array instead of null.
                                pageCallback.h(if (contents == null) ByteArray(0) else I7.b_2.e(contents), curImgBytes)
                            }
                            reader.b()
                        }
                    }
                    catch (ex_:Exception){
                        // A failure drops the remaining pages, but URIs collected so far are still
                        // delivered.
                        ex_.printStackTrace()
                        R7.d_2.a().b(ex_)
                    }
                }
            // Runs whenever an output URI exists, even after a failure.
            withContext(Dispatchers.Main) {
                PdfImagesUpdaterAlt(activity,imageUriList,null).invoke(this,null)
            }
        }
    }
}
