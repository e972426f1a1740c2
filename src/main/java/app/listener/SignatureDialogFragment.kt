/*
 * Shows a bottom sheet where the user picks a source for a signature, and hands the resulting
 * bitmap back to the hosting activity. onAttach binds the host as the SignatureListener.
 * onCreateDialog inflates the sheet, wires its choice views to click listeners and keeps the
 * sheet's BottomSheetBehavior, which onStart then uses to expand the sheet. When a started
 * activity returns with this fragment's requestCode and a success result, the bitmap held in
 * ImageEffects goes to the host and the sheet closes. onCreateDialog also gathers every file path
 * under the app-specific external folder named by ImageEffects.appName into a sorted list.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnetro.signaturemakerpros.R
import app.imagefilter.ImageEffects
import app.signature.SignatureListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.util.Objects

public class SignatureDialogFragment() : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateDialog and read in onStart; DialogFragment builds its dialog before
     * onStart, so it is set by the time it is read.
     */
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * SignatureListener fails with a ClassCastException on attach.
     */
    lateinit var onSignatureSelection: SignatureListener

    /** Told by the sheet's choice buttons (SignatureDialogClickListener); the host sets it before they are tapped. */
    @JvmField
    var listener: selection.SignatureListener? = null
    /**
     * Fixed to 10 by the init block; onActivityResult ignores any result whose request code
     * differs.
     */
    public val requestCode: Int

    init {
        this.requestCode = 10
    }

    /**
     * Acts only when both the request code matches and the result is -1, the platform's RESULT_OK;
     * a cancelled or foreign result returns early.
     */
    public override fun onActivityResult(request: Int, result: Int, intent: Intent?) {
        super.onActivityResult(request, result, intent)
        if (!(request == this.requestCode && result == -1)) {
            return
        }
        // The picked signature is read from the shared ImageEffects.processedBitmap, not from the intent.
        this.onSignatureSelection.onSignatureSelected(ImageEffects.processedBitmap)
        // Closes the sheet only after the host has received the bitmap.
        this.dismiss()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        this.onSignatureSelection = context as SignatureListener
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val context: Context? = context
        val inflate = View.inflate(context, R.layout.fragment_signature, null)
        val textView = inflate.findViewById<TextView>(R.id.rbtn_gallery_signature)
        val imageView = inflate.findViewById<ImageView>(R.id.rbtn_custom_crop)
        val linearLayout = inflate.findViewById<LinearLayout>(R.id.lyout_device)
        val linearLayout2 = inflate.findViewById<LinearLayout>(R.id.lyout_image)
        // The three source views share one listener class and are told apart by the index passed
        // in: 0 for the device layout, 1 for the image layout and 2 for the crop icon.
        linearLayout.setOnClickListener(SignatureSourceClickListener(this, 0))
        linearLayout2.setOnClickListener(SignatureSourceClickListener(this, 1))
        imageView.setOnClickListener(SignatureSourceClickListener(this, 2))
        textView.setOnClickListener(OptionClickListener(0))
        dialog.setContentView(inflate)
        // The parent exists only once setContentView has placed the view in the dialog; it is the
        // sheet container that BottomSheetBehavior.from needs.
        val parent = inflate.parent as View
        this.behavior = BottomSheetBehavior.from(parent)
        Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))
        // Null when the fragment has no context or the external storage folder is unavailable, in
        // which case the file scan is skipped.
        val externalFilesDir: File? =
            if (context != null) context.getExternalFilesDir(ImageEffects.appName) else null as File?
        if (externalFilesDir != null) {
            val arrayList: ArrayList<String?> = ArrayList<String?>()
            if (externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                val listFiles = externalFilesDir.listFiles()
                if (listFiles != null) {
                    val iterator = listFiles.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val absolutePath = item.absolutePath
                        // Regular files at the top level are added directly, and each subdirectory
                        // is flattened into its files by listFilesRecursive.
                        if (item.isFile) {
                            arrayList.add(absolutePath)
                        } else {
                            val listFilesRecursive = Companion.listFilesRecursive(
                                absolutePath
                            )
                            if (listFilesRecursive.size > 0) {
                                arrayList.addAll(listFilesRecursive as kotlin.collections.Collection<String?>)
                            }
                        }
                    }
                    // Sorting is by full path string, so a.png, b/x.png and c.png under the folder
                    // come out in that order whatever order listFiles gave.
                    val collectionUtils =
                        (arrayList as kotlin.collections.List<String>).sorted()
                    arrayList.clear()
                    arrayList.addAll(collectionUtils as kotlin.collections.Collection<String?>)
                }
            }
            (arrayList as kotlin.collections.List<String>).sorted()
        }
        return dialog
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return this.getView()
    }

    public override fun onStart() {
        super.onStart()
        // 3 is BottomSheetBehavior's STATE_EXPANDED, so the sheet opens at full height rather than
        // peeking.
        this.behavior.state = 3
    }

    public companion object {
        /**
         * Returns the absolute paths of all regular files below the directory, depth first, in the
         * order listFiles yields them. The list is empty when the path is missing, is not a
         * directory, or cannot be listed.
         */
        public fun listFilesRecursive(directoryName: String?): ArrayList<String?> {
            val file = File(directoryName)
            val arrayList: ArrayList<String?> = ArrayList<String?>()
            if (file.exists() && file.isDirectory()) {
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    val iterator = listFiles.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val absolutePath = item.absolutePath
                        if (item.isFile) {
                            arrayList.add(absolutePath)
                        } else {
                            val listFilesRecursive = Companion.listFilesRecursive(
                                absolutePath
                            )
                            if (listFilesRecursive.size > 0) {
                                arrayList.addAll(listFilesRecursive as kotlin.collections.Collection<String?>)
                            }
                        }
                    }
                    return arrayList
                }
            }
            return arrayList
        }
    }
}
