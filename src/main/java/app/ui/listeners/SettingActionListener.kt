/*
 * Starts Drive restores and edits the default signature from the settings screen, chosen by action
 * code. Codes 0 and 1 build the same Drive client from a Google account credential limited to the
 * DRIVE_FILE scope. They then launch DriveFolderRestore or DriveFolderRestoreRetry as a coroutine
 * on the IO dispatcher, passing the credential along as well. Any other code opens a dialog
 * prefilled with the saved signature, whose save and cancel listeners share the preferences file
 * and the dialog.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.doc2pdf.MultiActionClickListener
import app.items.AppSettings
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.ixnetro.signaturemakerpros.R
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.DriveScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingActionListener(private val activity: SettingClassActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val credential = GoogleAccountCredential.usingOAuth2(
                    activity,
                    listOf(DriveScopes.DRIVE_FILE)
                )
                // If the activity has no signed-in account, the selected account becomes null.
                credential.selectedAccount = activity.signedInAccount?.account


                val httpTransport = NetHttpTransport()
                val jsonFactory = JacksonFactory.getDefaultInstance()

                // NetHttpTransport and the default Jackson factory carry the requests, and each
                // Drive call made through this client is authorised by the credential above.
                val driveService =
                    com.google.api.services.drive.Drive.Builder(httpTransport, jsonFactory, credential)
                        .setApplicationName("MYAPPNAME")
                        .build()

                // The block runs in a new scope on the IO pool, which keeps network work off the
                // main thread and is not tied to the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch(
                    block = DriveFolderRestore(
                        activity,
                        driveService,
                        credential
                    ))
            }
            1 -> {
                val credential = GoogleAccountCredential.usingOAuth2(
                    activity,
                    listOf(DriveScopes.DRIVE_FILE)
                )
                credential.selectedAccount = activity.signedInAccount?.account


                val httpTransport = NetHttpTransport()
                val jsonFactory = JacksonFactory.getDefaultInstance()

                val driveService =
                    com.google.api.services.drive.Drive.Builder(httpTransport, jsonFactory, credential)
                        .setApplicationName("MYAPPNAME")
                        .build()

                // The setup is identical to code 0; only the coroutine block differs.
                CoroutineScope(Dispatchers.IO).launch(
                    block = DriveFolderRestoreRetry(
                        activity,
                        driveService,
                        credential
                    ))

            }
            else -> {
                // The name packageName_preferences is the default preferences file. The empty
                // default means a missing signature still opens the dialog, with an empty field.
                val signatureAvailable = activity.getSharedPreferences(
                    activity.packageName + "_preferences",
                    Context.MODE_PRIVATE
                ).getString("signature", "")

                if (signatureAvailable != null) {
                    val view =
                        LayoutInflater.from(this.activity).inflate(R.layout.delete_all_dialog, null)

                    val builder = AlertDialogBuilder(
                        activity
                    )
                    // With a transparent builder background, only the inflated layout draws one.
                    builder.background = ColorDrawable(Color.TRANSPARENT)
                    builder.setView(view)
                    (view.findViewById<View>(R.id.visit_txt) as TextView).text =
                        "You Default Signature"
                    val _name = view.findViewById<View>(R.id.list_name_edit) as EditText
                    val noBtn = view.findViewById<View>(R.id.Cancel_Txt_view) as TextView
                    val saveBtn = view.findViewById<View>(R.id.OkBtn) as TextView
                    view.findViewById<View>(R.id.adFrameLayout)!!.visibility = View.GONE
                    if (!AppSettings.getInstance().purchased) {
                        val connManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connManager.activeNetworkInfo
                        if (networkInfo == null || !networkInfo.isConnected) {
                            view.findViewById<View>(R.id.adFrameLayout)!!.visibility = View.GONE
                        }
                    } else {
                        view.findViewById<View>(R.id.adFrameLayout)!!.visibility = View.GONE
                    }
                    // The dialog is created before the buttons are wired because both listeners
                    // receive it.
                    val _cancel = builder.create()
                    val Activityeditor = activity.getSharedPreferences(
                        activity.packageName + "_preferences",
                        Context.MODE_PRIVATE
                    )
                    // MultiActionClickListener mode 6 receives the name field, the preferences,
                    // the activity and the dialog.
                    saveBtn.setOnClickListener(
                        MultiActionClickListener(6,_name,
                            Activityeditor,activity,_cancel)
                    )
                    // FirstSignatureDismissListener mode 0 receives the same preferences and
                    // dialog.
                    noBtn.setOnClickListener(FirstSignatureDismissListener(Activityeditor,_cancel,0))
                    _name.hint = "Name"
                    // The field starts with the stored value, so an empty string leaves only the
                    // Name hint visible.
                    _name.setText(signatureAvailable)
                    _cancel.show()

                }
            }
        }
    }
}
