/*
 * Shows a bottom sheet that lists every file under the app's external files folder named by
 * ImageEffects.appName in a horizontal RecyclerView, and offers a button that opens
 * TakePicturesActivity to photograph a signature. The host Activity must implement
 * SignatureListener, because onAttach casts it. That listener is handed to FileListAdapter and
 * also receives ImageEffects.processedBitmap when the camera screen returns RESULT_OK.
 * onCreateDialog builds the whole view and captures the sheet behavior, which onStart then
 * expands, so onStart relies on onCreateDialog having run first.
 */
package app.listener

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagefilter.ImageEffects
import app.signature.SignatureListener
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

class SignaturePickerSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateDialog from the sheet's parent view and read in onStart; reading it before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Tags the camera request so that onActivityResult reacts only to results from the
     * TakePicturesActivity launched here.
     */
    val requestCode = 10
    lateinit var onSignatureSelection: SignatureListener


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement SignatureListener; both
        // the adapter and onActivityResult use this field.
        onSignatureSelection = context as SignatureListener


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.sheet_content, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerLanguages)
        val options = view.findViewById<TextView>(R.id.optionsText)
        val cancel = view.findViewById<ImageView>(R.id.okButtonIcon)
        val takePictureButton = view.findViewById<RelativeLayout>(R.id.takePictureFromCamera)
        takePictureButton.setOnClickListener {
            // The sheet is hidden first; the camera screen reports back through onActivityResult,
            // matched by requestCode 10.
            dialog.hide()
            val takeSignaturePicture = Intent(
                this.context,
                TakePicturesActivity::class.java
            )
            takeSignaturePicture.putExtra("PictureFor", "Signature")
            startActivityForResult(takeSignaturePicture, requestCode)
        }
        var adapter: FileListAdapter? = null

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        options.setOnClickListener { }
        // Horizontal, so files scroll side by side within the sheet instead of stacking.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        dialog.setContentView(view)


        // Must come after setContentView, because before that the inflated view has no parent and
        // the cast to View fails.
        behavior = BottomSheetBehavior.from(view.parent as View)

        var storage: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
        // Null when the fragment has no context or external storage is unavailable; then no
        // adapter is created and the list stays empty.
        val destination = context?.getExternalFilesDir(ImageEffects.appName)
        // Collect every file below the app folder, sorted by path
        val imageFiles = if (destination != null) {
            val fileList = ArrayList<String>()
            // A missing folder, a plain file, or a null result from listFiles (I/O error) all
            // leave fileList empty rather than throwing.
            if (destination.exists() && destination.isDirectory) {
                val files = destination.listFiles()
                if (files != null) {
                    for (file in files) {
                        val absolutePath = file.absolutePath
                        if (file.isFile) {
                            fileList.add(absolutePath)
                        } else {
                            // Subfolders are flattened, so a file at appName/sub/a.png sits in the
                            // same list as top-level files.
                            val directFiles = listFilesRecursive(absolutePath)
                            if (directFiles.count() > 0) {
                                fileList.addAll(directFiles)
                            }
                        }
                    }
                    // Sorting compares full path strings, for example /x/b.png comes before
                    // /x/sub/a.png because 'b' < 's'.
                    val sortedFiles = fileList.sorted()
                    fileList.clear()
                    fileList.addAll(sortedFiles)
                }
            }
            fileList
        } else {
            null
        }
        imageFiles?.sorted()
        if (imageFiles != null) {
            adapter = FileListAdapter(this, imageFiles, onSignatureSelection, 0)
        }

        // adapter stays null when destination is null, which leaves the RecyclerView with no
        // items.
        recyclerView.adapter = adapter

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully instead of at its peek height, so the whole list and both buttons
        // are visible at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        /**
         * Depth-first walk that returns absolute paths of regular files only, in listFiles order
         * and unsorted. A missing path or a plain file yields an empty list, and an unreadable
         * folder contributes nothing.
         */
        fun listFilesRecursive(path: String): ArrayList<String> {
            val root = File(path)
            val fileList = ArrayList<String>()

            if (!root.exists() || !root.isDirectory) {
                return fileList
            }

            // File.listFiles gets all the files and the directories inside a the root dir
            root.listFiles()?.forEach {
                // if it is a directory call method recursively otherwise add the file to the list of files
                val absolutePath = it.absolutePath
                if (it.isFile) {
                    fileList.add(absolutePath)
                } else {
                    val directFiles = listFilesRecursive(absolutePath)
                    if (directFiles.count() > 0) {
                        fileList.addAll(directFiles)
                    }
                }
            }

            return fileList
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = view

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results fall through with no action.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The picture comes back through the shared ImageEffects.processedBitmap rather than
            // the Intent, so data is not read here.
            val bitmap = ImageEffects.processedBitmap
            onSignatureSelection.onSignatureSelected(bitmap)
            dismiss()

        }
    }
}
