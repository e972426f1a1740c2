/*
 * Handles taps on the files screen's password controls, using the "password_value" string and
 * "EnablePassword" flag in shared preferences. When no password is stored, both modes open
 * Reset_Pin_Activity instead. Otherwise mode 0 shows a password dialog whose confirm and cancel
 * buttons are handled by DialogActionListener and DialogDismissListener, while other modes flip
 * the flag and keep the fragment's title and switch in step with it.
 */
package app.files.handlers

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.documents.ui.DialogActionListener
import app.scanner.ui.DialogDismissListener
import app.ui.listeners.SoftInputFocusListener
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment
import com.ixnetro.signaturemakerpros.Password.Reset_Pin_Activity
import com.ixnetro.signaturemakerpros.R

class PasswordClickListener(private val preferences: SharedPreferences, private val fragment: FilesFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 opens the password dialog; any other mode toggles password protection.
        if (mode == 0) {
            // With the empty-string default, a missing key reads as empty and falls through to
            // Reset_Pin_Activity rather than returning here.
            val password = preferences.getString("password_value", "") ?: return
            if (!(password.length == 0)) {
                val dialog = Dialog(fragment.requireContext())
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.enable_password_layout)
                val window = dialog.getWindow()!!
                window.setLayout(-1, -2)
                val window2 = dialog.getWindow()!!
                window2.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(false)
                dialog.findViewById<Spinner>(R.id.securityQuestionSpinner).setVisibility(View.GONE)
                // Back presses and outside touches cannot close the dialog, so the cancel button's
                // listener and the confirm button's listener are the only ways out.
                dialog.setCancelable(false)
                val editText: EditText = dialog.findViewById<EditText>(R.id.editNewPassword)
                val editText2: EditText = dialog.findViewById<EditText>(R.id.answerEditText)
                editText.setOnFocusChangeListener(SoftInputFocusListener(dialog, 1))
                // The confirm listener gets both text fields, the preferences and the dialog
                // itself, so it can check the input and close the dialog.
                dialog.findViewById<TextView>(R.id.enablePassword).setOnClickListener(DialogActionListener(editText, preferences, fragment, editText2, dialog, 2))
                dialog.findViewById<TextView>(R.id.cancelButton).setOnClickListener(DialogDismissListener(dialog, 7))
                dialog.show()
                return
            }
            fragment.startActivity(Intent(fragment.getContext(), Reset_Pin_Activity::class.java))
            return
        }
        val password = preferences.getString("password_value", "") ?: return
        if (!(password.length == 0)) {
            val passwordEnabled = preferences.getBoolean("EnablePassword", false)
            // Stored true turns protection off: the switch is unchecked and false is written back.
            if (passwordEnabled) {
                fragment.title_text.setText(fragment.getString(R.string.ensable_password))
                fragment.aSwitch.setChecked(false)
                preferences.edit().putBoolean("EnablePassword", !passwordEnabled).apply()
                return
            }
            // Stored false turns protection on: the switch is checked and true is written back.
            fragment.title_text.setText(fragment.getString(R.string.password_text))
            fragment.aSwitch.setChecked(true)
            preferences.edit().putBoolean("EnablePassword", !passwordEnabled).apply()
            return
        }
        // In toggle mode, no stored password means protection cannot be turned on until one is
        // set.
        fragment.startActivity(Intent(fragment.requireContext(), Reset_Pin_Activity::class.java))
    }
}
