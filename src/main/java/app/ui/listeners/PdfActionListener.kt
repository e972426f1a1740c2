/*
 * Routes the PDF OCR screen's buttons by action code. Code 0 copies and code 2 shares the
 * recognized text from the activity's binding, code 1 asks for a note with Save and Cancel, and
 * any other code opens the system document picker.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast
import app.image.MultiPurposeHolder
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity
import com.ixnetro.signaturemakerpros.R

class PdfActionListener(private val activity: PdfOcrActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever the text field shows at the moment of the tap.
                val clip = ClipData.newPlainText("label", activity.binding.ocrText.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val holder = MultiPurposeHolder(activity)
                val title = activity.getString(R.string.SetNote_Title)
                holder.setTitleRes(R.string.SetNote_Title)
                holder.setMessageRes(R.string.SetNote_msg)
                // NoteSaveClickListener tells the two buttons apart by code: 0 for Save and 1 for
                // Cancel.
                holder.setPositiveButton(activity.getString(R.string.save), NoteSaveClickListener(activity, 0))
                holder.setNegativeButton(activity.getString(R.string.cancel), NoteSaveClickListener(activity, 1))
                holder.show()
            }
            2 -> {
                // The text is shared as plain text through a chooser, so the user picks the target
                // app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, activity.binding.ocrText.text)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)))
            }
            else -> {
                // Only openable PDF documents are offered, and the chosen one comes back through
                // the activity's result callback tagged with pickRequestCode.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "application/pdf"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, true)
                activity.startActivityForResult(intent, activity.pickRequestCode)
            }
        }
    }
}
