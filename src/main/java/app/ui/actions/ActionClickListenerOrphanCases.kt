// Left out of the build: the kinds of the merged holder ActionClickListener whose targets are not
// in this tree and that no call site uses: 8 (Pdf2DocActivity file picker), 12 (DocumentEditor_Activity click forwarding) and 13
// (SettingsFragment: the app-details settings screen). (28, PremimActivity's purchase button, went back to
// ActionClickListener when that screen joined.) Lines moved verbatim from
// app/ui/actions/ActionClickListener.kt.
package app.ui.actions.orphancases

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity
import settings.SettingsFragment
import com.ixnetro.signaturemakerpros.Activities.PremimActivity

class ActionClickListener(val target: Any, val kind: Int) {
    fun onClick(v: android.view.View) {
        when (kind) {
            8 -> {
                val automationHost = target as Pdf2DocActivity
                automationHost.openFilePicker()
            }

            12 -> {
                val onClickDelegate = target as DocumentEditor_Activity
                // The click is forwarded to the activity's own handler, which dispatches by view.
                onClickDelegate.onClick(v)
            }

            13 -> {
                val settingsFragment = target as SettingsFragment
                // This opens the system app-details screen for this package. The "package" scheme
                // carries the package name as its scheme-specific part with no fragment.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts(
                        "package",
                        settingsFragment.requireActivity().packageName,
                        null
                    )
                )
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456)
                settingsFragment.startActivity(intent)
            }


        }
    }
}
