/*
 * Handles clicks on the text editing screen, where the action code fixed at construction picks one
 * behaviour on the activity's EditText: go back, copy, share, select all, or ask to clear. No
 * branch changes the text directly. Clearing goes through a confirmation dialog whose buttons are
 * handled by other listeners.
 */
package app.scanner.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.listeners.DialogButtonListener
import app.listeners.GenericDialogClickListener
import app.image.MultiPurposeHolder
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity
import com.ixnetro.signaturemakerpros.R

/**
 * The action code maps 0 to back, 1 to copy, 2 to share and 3 to select all, and any other value
 * opens the clear prompt.
 */
class TextProcessorClickListener
    (
        val activity: TextProcessorActivity,
        val action: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    activity.onBackPressed()
                }
                1 -> {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", (activity.binding.editText as EditText).text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, activity.getString(R.string.txt_copied_text), Toast.LENGTH_SHORT).show()
                }
                2 -> {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    // putExtra receives the Editable as a CharSequence extra.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, (activity.binding.editText as EditText).text)
                    sendIntent.type = "text/plain"
                    activity.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            activity.getString(R.string.txt_share_text)
                        )
                    )
                }
                3 -> {
                    (activity.binding.editText as EditText).selectAll()
                }
                else ->{
                    // A new dialog holder is built on each click.
                    val multiPurposeHolder = MultiPurposeHolder(activity)
                    multiPurposeHolder.setTitle(activity.getString(R.string.clear))
                    multiPurposeHolder.setMessage(activity.getString(R.string.txt_are_you_sure))
                    // The positive button gets DialogButtonListener(4) and the negative button
                    // gets GenericDialogClickListener with code 2; those classes decide what each
                    // code does.
                    multiPurposeHolder.setPositiveButtonRes(R.string.ok, DialogButtonListener(4))
                    multiPurposeHolder.setNegativeButton(activity.getString(R.string.cancel), GenericDialogClickListener(activity, 2))
                    multiPurposeHolder.show()
                }
            }
        }
    }
