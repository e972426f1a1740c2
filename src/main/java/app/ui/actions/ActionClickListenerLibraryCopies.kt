// Left out of the build (build/left-out.txt): ActionClickListener's kinds 15-18, kept verbatim from the first commit.
// They are Material's own click handlers merged into the app's holder: the date picker's day/year toggle
// (MaterialDatePicker), the text field's clear-text end icon, another end icon's click (u()) and the password toggle
// (com.google.android.material.textfield). The build uses the served material; ActionClickListener keeps the app's
// kinds.
package app.ui.actions

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.u_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.t_2

internal class ActionClickListenerLibraryCopies(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            15 -> {
                val automationHost = target as u_2
                automationHost.C0.setEnabled(automationHost.h().U())
                automationHost.A0_3.toggle()
                // Any value other than 1 becomes 1 and 1 becomes 0, so p0_3 ends up in {0, 1}.
                automationHost.p0_3 = if (automationHost.p0_3 != 1) 1 else 0
                automationHost.m(automationHost.A0_3)
                automationHost.k()
            }

            16 -> {
                val automationHost = target as c_2
                val editText = automationHost.i
                // q() runs only after the text has been cleared. A null field makes the click a
                // no-op.
                if (editText != null) {
                    editText.text?.clear()
                    automationHost.q()
                    return
                }
                return
            }

            17 -> {
                val automationHost = target as com.google.android.material.textfield.i_2
                automationHost.u()
            }

            18 -> {
                val automationHost = target as t_2
                val textView = automationHost.f
                if (textView != null) {
                    // The cursor position is captured before the transformation method is swapped
                    // and put back afterwards. getSelectionEnd returns -1 when there is no
                    // selection, so restoring is skipped then.
                    val selectionEnd = textView.getSelectionEnd()
                    val textView2 = automationHost.f
                    // Each click flips between plain and masked text. When the text is plain, the
                    // masked transformation is applied.
                    if (textView2 != null && textView2.getTransformationMethod() is PasswordTransformationMethod) {
                        automationHost.f.setTransformationMethod(null)
                    } else {
                        automationHost.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        automationHost.f.setSelection(selectionEnd)
                    }
                    automationHost.q()
                }
            }
        }
    }
}
