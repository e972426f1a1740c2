/*
 * Handles two password controls on the settings screen, picked by the action code. Both first read
 * the stored PIN from password_value and, when it is empty, send the user to Reset_Pin_Activity to
 * create one. With a PIN present, code 0 opens a verification dialog whose OK button hands the
 * entered PIN and the preferences to DialogActionListener. Any other code flips the EnablePassword
 * flag and keeps the activity's status text and switch in step with it.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.documents.ui.DialogActionListener
import app.scanner.ui.DialogDismissListener
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.ixnetro.signaturemakerpros.Password.Reset_Pin_Activity
import com.ixnetro.signaturemakerpros.R

class PasswordActionListener(private val prefs: SharedPreferences,  private val activity: SettingClassActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A missing key yields the empty default, so an unset PIN takes the reset path.
                var defvalue = prefs.getString("password_value", "")
                if (defvalue != null) {
                    if (defvalue.isEmpty()) {
                        activity.startActivity(Intent(activity, Reset_Pin_Activity::class.java))
                    } else {

                        val tempDialog = Dialog(activity)
                        tempDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        tempDialog.setContentView(R.layout.dialog_password)
                        tempDialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        tempDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        tempDialog.setCanceledOnTouchOutside(false)


                        // The layout's spinner is hidden in this flow; the non-null assertion
                        // throws if the layout has no s1 view.
                        val spinner = tempDialog.findViewById<Spinner>(R.id.s1)!!
                        spinner.visibility = View.GONE


                        // Together with setCanceledOnTouchOutside(false), this stops back presses
                        // and outside taps from closing the dialog, leaving the cancel button's
                        // DialogDismissListener as the way out.
                        tempDialog.setCancelable(false)


                        val et_Pass = tempDialog.findViewById<EditText>(R.id.et_Pin)!!
                        val et_question = tempDialog.findViewById<EditText>(R.id.et_Question)
                        et_Pass.onFocusChangeListener =
                            SoftInputFocusListener(tempDialog, 0)


                        val txt_ok = tempDialog.findViewById<TextView>(R.id.txt_ok_pwd)!!
                        // Mode 1 of DialogActionListener receives the PIN field, the preferences,
                        // the activity, the question field (which may be null) and the dialog.
                        txt_ok.setOnClickListener(
                                DialogActionListener(et_Pass, prefs,
                                activity,et_question,tempDialog,1)
                        )

                        val Txt_Cancel = tempDialog.findViewById<TextView>(R.id.txt_cancel_pwd)!!
                        Txt_Cancel.setOnClickListener(DialogDismissListener(tempDialog, 6))

                        tempDialog.show()


                    }
                }
            }
            else ->{
                var defReset = prefs.getString("password_value", "")
                if (defReset != null) {
                    if (defReset.isEmpty()) {
                        activity.startActivity(Intent(activity, Reset_Pin_Activity::class.java))
                    } else {
                        // Example: with EnablePassword true, the status shows the disabled text,
                        // the switch is unchecked and false is stored; starting from false, the
                        // opposite happens. apply() updates the in-memory value at once and writes
                        // to disk later.
                        val bool = prefs.getBoolean("EnablePassword", false)
                        if (bool) {
                            activity.passwordStatus.text = activity.getString(R.string.PasswordDisabled_custom)
                            activity.passwordSwitch.isChecked = false
                            prefs.edit().putBoolean("EnablePassword", !bool).apply()

                        } else {
                            activity.passwordStatus.text = activity.getString(R.string.PasswordEnabled_custom)
                            activity.passwordSwitch.isChecked = true
                            prefs.edit().putBoolean("EnablePassword", !bool).apply()
                        }
                    }
                }
            }
        }
    }
}
