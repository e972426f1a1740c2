/*
 * Handles the image OCR screen's buttons, chosen by the action code given at construction. Codes 0
 * and 2 copy or share the recognized text held in the activity's binding, and code 1 opens a note
 * dialog. Any other code shows a picker for a new image from the gallery or from files.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.image.MultiPurposeHolder
import app.listeners.DialogButtonListener
import app.listeners.GenericDialogClickListener
import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity
import com.ixnetro.signaturemakerpros.R

/**
 * Any action value other than 0, 1 or 2 falls through to the picker dialog.
 */
class OcrActionListener(private val activity: ImageOcrActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip takes the field's text at click time; the label is only the clip's
                // description.
                val clip = ClipData.newPlainText("label", activity.binding.ocrText.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val holder = MultiPurposeHolder(activity)
                var title = activity.getString(R.string.SetNote_Title)
                holder.setTitleRes(R.string.SetNote_Title)
                holder.setMessageRes(R.string.SetNote_msg)
                // Cancel occupies the positive slot with DialogButtonListener(13). Save sits in
                // the negative slot and is handled by GenericDialogClickListener with code 5.
                holder.setPositiveButtonRes(R.string.cancel, DialogButtonListener(13))
                holder.setNegativeButton(
                    activity.getString(R.string.save),
                    GenericDialogClickListener(activity, 5)
                )
                holder.show()
            }
            2 -> {
                val intent = Intent(Intent.ACTION_SEND)
                // The text goes out as EXTRA_TEXT with a plain-text type, and the chooser lets the
                // user pick the receiving app each time.
                intent.putExtra(Intent.EXTRA_TEXT, activity.binding.ocrText.text)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)))
            }
            else -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.picker_layout)
                val txtMsg = dialog.findViewById<TextView>(R.id.Message_txt)
                val Btn_Gallery = dialog.findViewById<LinearLayout>(R.id.Gallery_btn)
                val Btn_Files = dialog.findViewById<LinearLayout>(R.id.file_btn)
                val Btn_Cancel = dialog.findViewById<LinearLayout>(R.id.cancel_view_link)

                // ImageOcrPickerClickListener receives the dialog, the activity and code 0 for the
                // gallery row or 1 for the files row.
                Btn_Gallery!!.setOnClickListener(ImageOcrPickerClickListener(dialog, activity, 0))
                Btn_Files!!.setOnClickListener(ImageOcrPickerClickListener(dialog, activity, 1))

                // Cancel only dismisses the dialog and starts no picking.
                Btn_Cancel!!.setOnClickListener { dialog.dismiss() }

                // Width, background, animation and gravity are set on the window after show().
                // This makes the dialog full width, wrapped to its content height and centred.
                dialog.show()
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.bottom_sheet_animation
                dialog.window!!.setGravity(Gravity.CENTER)
            }
        }
    }
}
