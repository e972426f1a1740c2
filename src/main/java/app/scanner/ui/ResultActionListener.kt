/*
 * Handles clicks in the result bottom sheet, choosing one of three behaviours by the action code
 * fixed at construction: copy, open a link, or share. Each branch reads its text from the
 * ScanResultHolder, hands it to a platform service or activity, and then dismisses the dialog.
 * Because the code is fixed, each button needs its own listener instance.
 */
package app.scanner.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.R

/**
 * The action code selects the branch: 0 copies, 1 opens the link, and every other value, negatives
 * included, shares.
 */
class ResultActionListener
    (
        val activity: DocumentScanActivity,
        val content: ScanResultHolder,
        val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
        val action: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val context = activity

            when (action) {
                0 -> {
                    // Action 0: Copy to clipboard
                    val textToCopy: String = ("${content.copyableText()}")
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label comes from the copy_to string resource, and the toast
                    // confirms the copy for a long duration.
                    val clip = ClipData.newPlainText(context.getString(R.string.copy_to), textToCopy)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
                    dialog.dismiss()
                }
                1 -> {
                    // Action 1: Open the link
                    val textToShare: String = ("${content.link()?.second}")
                    // Only the second element of the link pair is used as the URI to view.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(textToShare)))
                    dialog.dismiss()

                }
                else ->{
                    // Any other action: Share text
                    val textToShare: String = ("${content.shareableText()}")
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                    sendIntent.type = "text/plain"
                    activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
                    dialog.dismiss()
                }
            }
        }


    }
