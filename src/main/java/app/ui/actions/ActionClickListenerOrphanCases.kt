// Left out of the build: kind 12 of the merged holder ActionClickListener (DocumentEditor_Activity click
// forwarding to the activity's onClick(View), a member the activity does not have; no call site builds the kind).
// Kinds 8 (Pdf2DocActivity file picker) and 13 (SettingsActivity.SettingsFragment: the app-details settings
// screen) went back to ActionClickListener; 28 earlier. Lines moved verbatim from
// app/ui/actions/ActionClickListener.kt.
package app.ui.actions.orphancases

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity
import com.ixnetro.signaturemakerpros.Activities.PremimActivity

class ActionClickListener(val target: Any, val kind: Int) {
    fun onClick(v: android.view.View) {
        when (kind) {
            12 -> {
                val onClickDelegate = target as DocumentEditor_Activity
                // The click is forwarded to the activity's own handler, which dispatches by view.
                onClickDelegate.onClick(v)
            }


        }
    }
}
