// Left out of the build: the kinds of the merged holder ClickActionListener whose targets are not in this tree and
// that no call site uses: 3 (Profile_CloudBack_Activity new-file switch) and 4 (DocumentScanActivity camera-size
// dots: ColorListAdapter). Lines moved verbatim from app/listener/ClickActionListener.kt.
package app.listener.orphancases

import app.adapter.ColorListAdapter
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import app.ui2.SelectablePageViewHolder
import android.content.SharedPreferences

class ClickActionListener(val actionId: Int, val data: Any?, val owner: Any?, val extra: Any?) {
    fun onClick(view: android.view.View) {
        when (actionId) {
            3 -> {
                val toggle1 = data as SwitchMaterial
                val sharedPref = owner as SharedPreferences
                val activity = extra as Profile_CloudBack_Activity

                // The click flips the switch itself, and the new state is stored right away under
                // newFileAddedKey.
                toggle1.isChecked = !toggle1.isChecked
                sharedPref.edit().putBoolean(
                    activity.newFileAddedKey,
                    toggle1.isChecked
                ).apply()
            }
            4 -> {
                val colorDotsAdapter = data as ColorListAdapter
                val holder = owner as SelectablePageViewHolder
                val data = extra as Mc.g_2

                // The tag must be an Int holding the item's position, or the cast throws.
                val previouslySelectedDot =
                    holder.itemView.tag as Int

                // The selection is updated before the host is told, and the picker is dismissed
                // last.
                colorDotsAdapter.selectedPosition =
                    previouslySelectedDot

                (colorDotsAdapter.host as DocumentScanActivity).applyCameraSize(
                    data
                )

                colorDotsAdapter.dismiss()
            }
        }
    }
}
