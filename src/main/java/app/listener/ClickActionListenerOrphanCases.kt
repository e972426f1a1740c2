// Left out of the build: kind 4 of the merged holder ClickActionListener, whose target is not in this tree and that
// no call site uses: DocumentScanActivity camera-size dots, a size list in a dismissable sheet (app.adapter
// ColorListAdapter: selectedPosition, host, dismiss(); SelectablePageViewHolder rows; Mc.g_2 is the size pair). The
// scanner's size list is adapters.ColorListAdapter, whose row click is ClickListener kind 9. Kind 3 (the cloud
// screen's new-file switch) is back in ClickActionListener. Lines moved verbatim from app/listener/ClickActionListener.kt.
package app.listener.orphancases

import app.adapter.ColorListAdapter
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import app.ui2.SelectablePageViewHolder

class ClickActionListener(val actionId: Int, val data: Any?, val owner: Any?, val extra: Any?) {
    fun onClick(view: android.view.View) {
        when (actionId) {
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
